/*
 * Lets the user pick one hotel sort key (price, star rating or name) and its order, then passes
 * the edited ModelSort to a Callback when Apply is tapped. newInstance stores the incoming sort,
 * flags and callback directly in fields rather than in a Bundle, so onViewCreated dismisses any
 * instance that lacks a callback. onCreateView fills three two-entry spinners, onViewCreated
 * attaches their listeners, and setSpinnerData then restores the stored choice after a short
 * delay. Spinner selections and radio clicks all go through setRadioButtonValues, which checks one
 * radio button and sets the matching one of the model's blPrice, blRating and blName flags.
 */
package com.travel.depkey.hotel.dialog;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.travel.depkey.R;
import com.travel.depkey.model.hotel.HotelSearchModel;
import com.travel.depkey.model.hotel.ModelSort;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HotelSortDialog extends DialogFragment {
    @BindView(R.id.rbPrice)
    AppCompatRadioButton rbPrice;
    @BindView(R.id.spPrice)
    Spinner spPrice;
    @BindView(R.id.llRating)
    LinearLayout llRating;
    @BindView(R.id.rbRating)
    AppCompatRadioButton rbRating;
    @BindView(R.id.spRating)
    Spinner spRating;
    @BindView(R.id.rbName)
    AppCompatRadioButton rbName;
    @BindView(R.id.spName)
    Spinner spName;

    List<ModelSort> sortlist;

    HotelSearchModel hotelSearchModel;

    /**
     * The sort being edited: every listener writes into it and onApplyClick hands it to the
     * callback. setArguments replaces this initial object when the dialog comes from newInstance.
     */
    private ModelSort modelSort = new ModelSort();
    private ModelSort modelSortTemp;
    private int check;
    /**
     * When false, onViewCreated sets the star filter back to all stars before restoring the sort.
     */
    private boolean resetfilter;
    private Callback callback;
    Unbinder mUnbinder;

    /**
     * Chooses the restore path in setSpinnerData: when true only a stored price sort is restored.
     * onApplyClick clears it after dismissing.
     */
    boolean isFirstSort;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it sits in onCreate; it
        // removes the title bar and applies the full-screen-with-margin theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFullScreenWithMargin);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // By this point the Dialog and its Window exist, so the enter and exit animation can be
        // set on the window attributes.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimationSort;
    }

    /**
     * Builds the dialog with its state held in plain fields. None of it survives the system
     * recreating the fragment, and the null-callback check in onViewCreated relies on that.
     */
    public static HotelSortDialog newInstance(ModelSort filter, int no,boolean resetfilter,HotelSearchModel hotelSearchModel,boolean isFirstSort,
                                              Callback callback) {
        HotelSortDialog dialog = new HotelSortDialog();
        dialog.setArguments(filter,no,resetfilter,hotelSearchModel,isFirstSort);
        dialog.setCallback(callback);
        return dialog;
    }

    /**
     * Not Fragment.setArguments(Bundle): this overload only assigns fields. isFirstSelection is
     * set again so setRadioButtonValues keeps the stored sort key until setSpinnerData has run.
     */
    private void setArguments(ModelSort filter, int no,boolean resetfilter,HotelSearchModel hotelSearchModel,boolean isFirstSort) {
        modelSortTemp = ModelSort.getObject(filter);
        modelSort = ModelSort.getObject(filter);
        this.resetfilter=resetfilter;
        check=no;
        this.hotelSearchModel = hotelSearchModel;
        this.isFirstSort = isFirstSort;
        isFirstSelection = true;
    }

    private void setCallback(HotelSortDialog.Callback callback) {
        this.callback = callback;
    }

    public HotelSortDialog.Callback getCallback() {
        return callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_hotel_sort, container, false);
        // The returned Unbinder is kept so onDestroyView can release the bound views and
        // listeners.
        mUnbinder = ButterKnife.bind(this, view);

        // Each spinner gets its entries from a string array. The listeners map position 0 to "Low"
        // and any other position to "High", so each array's order has to match that mapping.
        ArrayAdapter<String> arrayAdapterShareExcursion = new ArrayAdapter<>(getActivity(), R.layout.tv_spinner_black
                , getResources().getStringArray(R.array.sort_price));
        arrayAdapterShareExcursion.setDropDownViewResource(R.layout.tv_spinner_dropview);
        spPrice.setAdapter(arrayAdapterShareExcursion);

        List<String> sortListRating = new ArrayList<>();
        sortListRating.addAll(Arrays.asList(getResources().getStringArray(R.array.sort_rating)));
        ArrayAdapter<String> arrayAdapterShareRating = new ArrayAdapter<>(getActivity(), R.layout.tv_spinner_black
                , sortListRating);
        arrayAdapterShareRating.setDropDownViewResource(R.layout.tv_spinner_dropview);
        spRating.setAdapter(arrayAdapterShareRating);

        ArrayAdapter<String> arrayAdapterShareName = new ArrayAdapter<>(getActivity(), R.layout.tv_spinner_black
                , getResources().getStringArray(R.array.sort_name));
        arrayAdapterShareName.setDropDownViewResource(R.layout.tv_spinner_dropview);
        spName.setAdapter(arrayAdapterShareName);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Rebuilt by the system (after a rotation, say), the dialog has lost the sort and the
        // callback that newInstance gave it, so it closes.
        if (callback == null) {
            dismiss();
            return;
        }

        // A Spinner normally reports its initial position once after layout. While isPrice is
        // still true and a price order is stored, that first report leaves the order alone; every
        // later report rewrites it.
        spPrice.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (isPrice && modelSort.getStrSortPriceType() != null) {
                    // The first automatic callback keeps the stored order.
                } else if (position == 0) {
                    modelSort.setStrSortPriceType("Low");
                } else {
                    modelSort.setStrSortPriceType("High");
                }
                // Picking an order also requests price as the sort key, which setRadioButtonValues
                // may still override while any first-report flag is set.
                setRadioButtonValues(1);

                // Cleared after the first report, so from here on every selection rewrites the
                // price order.
                isPrice = false;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Same scheme as spPrice, applied to the rating order with key 2 and the isRating flag.
        spRating.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (isRating && modelSort.getStrSortRatingType() != null) {
                    // The first automatic callback keeps the stored order.
                } else if (position == 0) {
                    modelSort.setStrSortRatingType("Low");
                } else {
                    modelSort.setStrSortRatingType("High");
                }
                setRadioButtonValues(2);

                isRating = false;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Same scheme as spPrice, applied to the name order with key 3 and the isName flag.
        spName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (isName && modelSort.getStrSortHotelNameType() != null) {
                    // The first automatic callback keeps the stored order.
                } else if (position == 0) {
                    modelSort.setStrSortHotelNameType("Low");
                } else {
                    modelSort.setStrSortHotelNameType("High");
                }
                setRadioButtonValues(3);

                isName = false;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        if (!resetfilter) {
            modelSort.setBlAllStar(true);
            modelSort.setBlNoStar(false);
            modelSort.setBlOneStar(false);
            modelSort.setBlTwoStar(false);
            modelSort.setBlThreeStar(false);
            modelSort.setBlFourStar(false);
            modelSort.setBlFiveStar(false);
        }

        // Runs after the listeners are attached, so the setSelection calls it posts go through
        // those listeners.
        setSpinnerData();
    }

    /**
     * Restores the stored key and order once the spinners have laid out, by posting the work with
     * a delay. The stored order is compared without regard to case: "low" or "LOW" selects
     * position 0, and any other text selects position 1.
     */
    private void setSpinnerData() {
        if (isFirstSort) {
            if (modelSort.isBlPrice())
                spPrice.postDelayed(() -> {
                    if (TextUtils.equals("Low".toLowerCase(),
                            modelSort.getStrSortPriceType().toLowerCase()))
                        spPrice.setSelection(0, true);
                    else
                        spPrice.setSelection(1, true);

                    rbPrice.setChecked(true);
                    setRadioButtonValues(1);

                }, 100);
        } else {
            // Checks price, then rating, then name, and restores only the first flag that is set,
            // after 50 ms.
            new Handler().postDelayed(() -> {
                if (modelSort.isBlPrice()) {
                    if (TextUtils.equals("Low".toLowerCase(),
                            modelSort.getStrSortPriceType().toLowerCase()))
                        spPrice.setSelection(0, true);
                    else
                        spPrice.setSelection(1, true);

                    setRadioButtonValues(1);

                } else if (modelSort.isBlRating()) {
                    if (TextUtils.equals("Low".toLowerCase(),
                            modelSort.getStrSortRatingType().toLowerCase()))
                        spRating.setSelection(0, true);
                    else
                        spRating.setSelection(1, true);

                    setRadioButtonValues(2);

                } else if (modelSort.isBlName()) {
                    if (TextUtils.equals("Low".toLowerCase(),
                            modelSort.getStrSortHotelNameType().toLowerCase()))
                        spName.setSelection(0, true);
                    else
                        spName.setSelection(1, true);

                    setRadioButtonValues(3);

                }
            }, 50);
        }
        // This runs before either posted block, so isFirstSelection is already false when they
        // execute. The override in setRadioButtonValues then depends only on the three per-spinner
        // flags.
        isFirstSelection = false;
    }

    /**
     * Radio clicks only change the sort key. The order already stored in modelSort for that key
     * stays as it was.
     */
    @OnClick(R.id.rbPrice)
    public void onPriceClick() {
        setRadioButtonValues(1);
    }

    @OnClick(R.id.rbRating)
    public void onRatingClick() {
        setRadioButtonValues(2);
    }

    @OnClick(R.id.rbName)
    public void onNameClick() {
        setRadioButtonValues(3);
    }

    /**
     * Set by setArguments and cleared at the end of setSpinnerData.
     */
    boolean isFirstSelection = true;

    /**
     * One flag per spinner, each true until that spinner's first onItemSelected. While any of them
     * is true, setRadioButtonValues ignores the requested key in favour of the stored one.
     */
    boolean isPrice = true;
    boolean isRating = true;
    boolean isName = true;

    /**
     * Applies one sort key to both the radio buttons and the model's three flags. Example: the
     * stored sort has blRating true and the price spinner reports first with type 1; isPrice is
     * still true, so type becomes 2 and rating stays checked. If none of the flags is set, the
     * requested type is used as given.
     */
    private void setRadioButtonValues(int type) {
        Log.e("setRadioButtonValues", "setRadioButtonValues == " + type);
        Log.e("setRadioButtonValues", "setRadioButtonValues == " + new Gson().toJson(modelSortTemp));
        // Until the initial spinner selections have settled, keep the sort type already stored in the model
        if (isFirstSelection || isPrice || isRating || isName) {
            // Priority is price, then rating, then name, the same order setSpinnerData uses.
            if (modelSort.isBlPrice())
                type = 1;
            else if (modelSort.isBlRating())
                type = 2;
            else if (modelSort.isBlName())
                type = 3;
        }

        // Every case sets all three text colours to the same colour, so only the checked state
        // differs between keys.
        switch (type) {
            case 1:
                rbPrice.setChecked(true);
                rbPrice.setTextColor(ContextCompat.getColor(getContext(),R.color.text_color));
                rbRating.setChecked(false);
                rbRating.setTextColor(ContextCompat.getColor(getContext(),R.color.text_color));
                rbName.setChecked(false);
                rbName.setTextColor(ContextCompat.getColor(getContext(),R.color.text_color));

                modelSort.setBlPrice(true);
                modelSort.setBlRating(false);
                modelSort.setBlName(false);
                break;

            case 2:
                rbPrice.setChecked(false);
                rbPrice.setTextColor(ContextCompat.getColor(getContext(),R.color.text_color));
                rbRating.setChecked(true);
                rbRating.setTextColor(ContextCompat.getColor(getContext(),R.color.text_color));
                rbName.setChecked(false);
                rbName.setTextColor(ContextCompat.getColor(getContext(),R.color.text_color));

                modelSort.setBlPrice(false);
                modelSort.setBlRating(true);
                modelSort.setBlName(false);
                break;

            case 3:
                rbPrice.setChecked(false);
                rbPrice.setTextColor(ContextCompat.getColor(getContext(),R.color.text_color));
                rbRating.setChecked(false);
                rbRating.setTextColor(ContextCompat.getColor(getContext(),R.color.text_color));
                rbName.setChecked(true);
                rbName.setTextColor(ContextCompat.getColor(getContext(),R.color.text_color));

                modelSort.setBlPrice(false);
                modelSort.setBlRating(false);
                modelSort.setBlName(true);
                break;

            // Any other type leaves both the buttons and the model unchanged.
            default:
                break;

        }
    }

    /**
     * Dismisses first, then reports modelSort with onBackPressed false. isFirstSort is cleared
     * only on this instance.
     */
    @OnClick(R.id.btnApply)
    public void onApplyClick() {
        dismiss();
        isFirstSort = false;
        if (callback != null) {
            callback.onCallback(this, modelSort, false);
        }
    }

    /**
     * Closes without calling the callback, so changes made to modelSort are not reported.
     */
    @OnClick(R.id.ivClose)
    public void onCloseClick() {
        dismiss();
    }

    /**
     * Tapping the outer container also closes without reporting. The exit animation is set again
     * just before dismissing.
     */
    @OnClick(R.id.llContainer)
    public void onDismissClick() {
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimationSort;
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mUnbinder was set in onCreateView, which always runs before this.
        mUnbinder.unbind();
    }

    /**
     * Receives the dialog and the chosen sort. onApplyClick is the only caller here, and it passes
     * false for onBackPressed.
     */
    public interface Callback {
        void onCallback(HotelSortDialog dialog, ModelSort filter, boolean onBackPressed);
    }
}
