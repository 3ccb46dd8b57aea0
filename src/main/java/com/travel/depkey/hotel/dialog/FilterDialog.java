/*
 * Shows a full-screen filter for a hotel result list, with a star-rating checklist and a price
 * range slider, and edits the ModelFilter given to newInstance in place. It must be opened through
 * newInstance, because onViewCreated closes the dialog at once when no hotel list was supplied.
 * onViewCreated snapshots the starting price range and star choice. The row click handlers and the
 * slider listener then change the shared filter. Apply reports the edited filter, Reset restores
 * the defaults and reports them, and tapping outside or cancelling writes the snapshot back
 * without any callback.
 */
package com.travel.depkey.hotel.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.travel.depkey.Currency.Currency;
import com.travel.depkey.R;
import com.travel.depkey.hotel.HotelFilter;
import com.travel.depkey.model.hotel.Hotel;
import com.travel.depkey.model.hotel.HotelSearchModel;
import com.travel.depkey.model.hotel.ModelFilter;
import com.travel.depkey.utilities.CommonFunctions;
import com.travel.depkey.utilities.CustomTextView;
import com.travel.depkey.utilities.RangeSeekBar;

import java.util.ArrayList;
import java.util.Locale;

public class FilterDialog extends DialogFragment {
    @BindView(R.id.tvReset)
    CustomTextView tvReset;
    @BindView(R.id.tvApply)
    CustomTextView tvApply;
    @BindView(R.id.llPriceBar)
    LinearLayout llPriceBar;
    @BindView(R.id.tvPriceMin)
    CustomTextView tvPriceMin;
    @BindView(R.id.tvPiceMax)
    CustomTextView tvPriceMax;
    @BindView(R.id.cbRating5)
    AppCompatCheckBox cbRating5;
    @BindView(R.id.llRating5)
    LinearLayout llRating5;
    @BindView(R.id.cbRating4)
    AppCompatCheckBox cbRating4;
    @BindView(R.id.llRating4)
    LinearLayout llRating4;
    @BindView(R.id.cbRating3)
    AppCompatCheckBox cbRating3;
    @BindView(R.id.llRating3)
    LinearLayout llRating3;
    @BindView(R.id.cbRating2)
    AppCompatCheckBox cbRating2;
    @BindView(R.id.llRating2)
    LinearLayout llRating2;
    @BindView(R.id.cbRating1)
    CheckBox cbRating1;
    @BindView(R.id.llRating1)
    LinearLayout llRating1;
    @BindView(R.id.cbRatingAll)
    AppCompatCheckBox cbRatingAll;
    @BindView(R.id.llAll)
    LinearLayout llAll;


    /**
     * Set in onCreateView and released in onDestroyView, so the bound view fields are usable only
     * between those two calls.
     */
    Unbinder mUnbinder;
    private Callback callback;
    /**
     * newInstance replaces this with the caller's object, so every change made here lands on that
     * shared instance. That is why cancelling has to write the snapshot back.
     */
    private ModelFilter modelFilter = new ModelFilter();
    ArrayList<Hotel> alHotel;
    /**
     * Tells whether the caller's filter carries user choices to keep. Apply passes true back and
     * Reset passes false, so the next opening after a Reset starts from "all stars".
     */
    private boolean resetfilter;
    HotelSearchModel hotelSearchModel;
    double minPrice;
    double maxPrice;
    private RangeSeekBar<Double> priceBar;
    /**
     * Star choices at opening: index 0 is All and indexes 1 to 5 are the star counts. The no-star
     * flag is not captured.
     */
    private boolean[] openStars;
    /**
     * Set only by a real slider move, so Apply leaves the price flag alone when the user never
     * dragged.
     */
    private boolean priceChanged;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, so it goes in onCreate rather than in
        // a later callback.
        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreenWithMargin);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog's window exists only once the dialog is created, so the enter/exit animation
        // is set here rather than in onCreate.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_;
    }

    /**
     * Values are stored directly in fields rather than in an argument Bundle, so they live only in
     * this instance. A fragment rebuilt by the system gets none of them, and onViewCreated deals
     * with that by closing.
     */
    public static FilterDialog newInstance(ModelFilter modelFilter, ArrayList<Hotel> alHotel,
                                           boolean resetfilter, HotelSearchModel hotelSearchModel, FilterDialog.Callback callback) {
        FilterDialog filterDialog = new FilterDialog();
        filterDialog.setArguments(modelFilter, alHotel, resetfilter, hotelSearchModel);
        filterDialog.setCallback(callback);
        return filterDialog;
    }

    private void setArguments(ModelFilter modelFilter, ArrayList<Hotel> alHotel, final boolean resetfilter,
                              HotelSearchModel hotelSearchModel) {
        this.modelFilter = modelFilter;
        this.alHotel = alHotel;
        this.resetfilter = resetfilter;
        this.hotelSearchModel = hotelSearchModel;
    }

    private void setCallback(Callback callback) {
        this.callback = callback;
    }

    public Callback getCallback() {
        return callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because DialogFragment adds the returned view to its own window.
        View view = inflater.inflate(R.layout.dialog_hotel_filter, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Rebuilt by the system (after a rotation, say), the dialog has lost the hotels and the
        // callback that newInstance gave it, so it closes.
        if (alHotel == null) {
            dismiss();
            return;
        }

        // These snapshot the filter's price range as it stood when the dialog opened. Closing
        // without Apply or Reset restores these values.
        minPrice = modelFilter.getFilterMinPrice();
        maxPrice = modelFilter.getFilterMaxPrice();

        // Without a previously applied filter, start with "all stars" selected
        if (!resetfilter) {
            modelFilter.setBlAllStar(true);
            modelFilter.setBlNoStar(false);
            modelFilter.setBlOneStar(false);
            modelFilter.setBlTwoStar(false);
            modelFilter.setBlThreeStar(false);
            modelFilter.setBlFourStar(false);
            modelFilter.setBlFiveStar(false);
        }
        // Taken after the "all stars" default is applied, so cancelling restores that default
        // rather than the caller's earlier star flags.
        openStars = new boolean[]{modelFilter.isBlAllStar(), modelFilter.isBlOneStar(), modelFilter.isBlTwoStar(),
                modelFilter.isBlThreeStar(), modelFilter.isBlFourStar(), modelFilter.isBlFiveStar()};

        cbRating1.setChecked(modelFilter.isBlOneStar());
        cbRating2.setChecked(modelFilter.isBlTwoStar());
        cbRating3.setChecked(modelFilter.isBlThreeStar());
        cbRating4.setChecked(modelFilter.isBlFourStar());
        cbRating5.setChecked(modelFilter.isBlFiveStar());
        cbRatingAll.setChecked(modelFilter.isBlAllStar());


        priceBar = new RangeSeekBar<>(getContext());
        // The bar's bounds are the cheapest and dearest prices in the hotel list, while its thumbs
        // start at the filter's stored range, which may be narrower.
        priceBar.setRangeValues(HotelFilter.getMinPrice(alHotel), HotelFilter.getMaxPrice(alHotel));
        priceBar.setSelectedMinValue(modelFilter.getFilterMinPrice());
        priceBar.setSelectedMaxValue(modelFilter.getFilterMaxPrice());
        String.format(new Locale("en"), "%.3f", modelFilter.getFilterMinPrice());
        String strCurrencyMin = CommonFunctions.strCurrency;
        // The labels show the filter's stored range at opening, matching the thumbs rather than
        // the bar bounds.
        Currency.setPriceCurrency(getContext(), tvPriceMin, modelFilter.getFilterMinPrice());
        String.format(new Locale("en"), "%.3f", modelFilter.getFilterMaxPrice());
        String strCurrencyMax = CommonFunctions.strCurrency;
        Currency.setPriceCurrency(getContext(), tvPriceMax, modelFilter.getFilterMaxPrice());

        priceBar.setOnRangeSeekBarChangeListener((bar, minValue, maxValue) -> {
            // Drags are taken only while the hotel list's price range is not a single value.
            if (HotelFilter.getMinPrice(alHotel) < HotelFilter.getMaxPrice(alHotel)) {
                priceBar.setEnabled(true);
                String.format(new Locale("en"), "%.3f", minValue);
                String strCurrencyMinValue = CommonFunctions.strCurrency;
                Currency.setPriceCurrency(getContext(), tvPriceMin, minValue);
                String.format(new Locale("en"), "%.3f", maxValue);
                String strCurrencyMaxValue = CommonFunctions.strCurrency;
                Currency.setPriceCurrency(getContext(), tvPriceMax, maxValue);

                modelFilter.setFilterMinPrice(minValue);
                modelFilter.setFilterMaxPrice(maxValue);
                // Apply marks price as an active filter; Reset clears this flag.
                priceChanged = true;
            }
        });

        // The bar is built in code and placed into the layout's container, with its listener
        // attached before it appears.
        llPriceBar.addView(priceBar);

        // With live notification, the labels and the filter's range follow each drag step rather
        // than only the release.
        priceBar.setNotifyWhileDragging(true);

        if (CommonFunctions.isRTL()) {
            // A 180-degree Y rotation mirrors the bar horizontally for right-to-left layouts, so
            // the low end sits on the right.
            this.priceBar.setRotationY(180);
        }

        double fMin = modelFilter.getFilterMinPrice();
        double fMax = modelFilter.getFilterMaxPrice();

    }


    /**
     * Each row click maps to a setStarvalue code: 0 for All and 1 to 5 for the star counts.
     */
    @OnClick(R.id.llAll)
    public void onAllClick() {
        setStarvalue(0);
    }

    @OnClick(R.id.llRating1)
    public void onOneClick() {
        setStarvalue(1);
    }

    @OnClick(R.id.llRating2)
    public void onTwoClick() {
        setStarvalue(2);
    }

    @OnClick(R.id.llRating3)
    public void onThreeClick() {
        setStarvalue(3);
    }

    @OnClick(R.id.llRating4)
    public void onFourClick() {
        setStarvalue(4);
    }

    @OnClick(R.id.llRating5)
    public void onFiveClick() {
        setStarvalue(5);
    }

    /**
     * 0 selects All and clears stars 1 to 5. Values 1 to 5 toggle that star, and All is then set
     * only when no star is checked. Any other value only refreshes the checkboxes.
     */
    private void setStarvalue(int i) {
        switch (i) {
            case 0:
                modelFilter.setBlAllStar(true);
                modelFilter.setBlOneStar(false);
                modelFilter.setBlTwoStar(false);
                modelFilter.setBlThreeStar(false);
                modelFilter.setBlFourStar(false);
                modelFilter.setBlFiveStar(false);
                break;
            case 1:
                // Example: with All on, clicking star 3 sets the three-star flag true,
                // noStarChecked returns false, and All turns off. Clicking star 3 again clears
                // that flag, noStarChecked returns true, and All comes back on.
                modelFilter.setBlOneStar(!modelFilter.isBlOneStar());
                modelFilter.setBlAllStar(noStarChecked());
                break;
            case 2:
                modelFilter.setBlTwoStar(!modelFilter.isBlTwoStar());
                modelFilter.setBlAllStar(noStarChecked());
                break;
            case 3:
                modelFilter.setBlThreeStar(!modelFilter.isBlThreeStar());
                modelFilter.setBlAllStar(noStarChecked());
                break;
            case 4:
                modelFilter.setBlFourStar(!modelFilter.isBlFourStar());
                modelFilter.setBlAllStar(noStarChecked());
                break;
            case 5:
                modelFilter.setBlFiveStar(!modelFilter.isBlFiveStar());
                modelFilter.setBlAllStar(noStarChecked());
                break;
        }
        // The checkboxes are redrawn from the model after every change, so what is shown always
        // matches the filter.
        setCheckBoxValue();
    }

    /**
     * True when none of stars 1 to 5 is set. The no-star flag plays no part here.
     */
    private boolean noStarChecked() {
        return !(modelFilter.isBlOneStar() || modelFilter.isBlTwoStar() || modelFilter.isBlThreeStar()
                || modelFilter.isBlFourStar() || modelFilter.isBlFiveStar());
    }

    private void setCheckBoxValue() {
        cbRating1.setChecked(modelFilter.isBlOneStar());
        cbRating2.setChecked(modelFilter.isBlTwoStar());
        cbRating3.setChecked(modelFilter.isBlThreeStar());
        cbRating4.setChecked(modelFilter.isBlFourStar());
        cbRating5.setChecked(modelFilter.isBlFiveStar());
        cbRatingAll.setChecked(modelFilter.isBlAllStar());
    }

    @OnClick(R.id.tvApply)
    public void onApplyClick() {
        // Apply always reports the filter as carrying user choices, even when nothing was changed.
        resetfilter = true;
        if (priceChanged) {
            modelFilter.setBlFilterPrice(true);
        }
        // The dialog is dismissed first. The callback then receives the same filter object the
        // caller passed in, now edited.
        dismiss();
        if (callback != null) {
            callback.onCallBack(FilterDialog.this, modelFilter, resetfilter);
        }
    }

    @OnClick(R.id.tvReset)
    public void onResetClick() {

        // Reset clears the board type, price, name, location and address filters as well as the
        // stars, and sets the price back to the hotel list's full range.
        modelFilter.setBlFilterBoardTypes(false);
        modelFilter.setBlFilterPrice(false);
        modelFilter.setBlFilterName(false);
        modelFilter.setFilterMinPrice(HotelFilter.getMinPrice(alHotel));
        modelFilter.setFilterMaxPrice(HotelFilter.getMaxPrice(alHotel));
        modelFilter.setBlAllStar(true);
        modelFilter.setBlNoStar(false);
        modelFilter.setBlOneStar(false);
        modelFilter.setBlTwoStar(false);
        modelFilter.setBlThreeStar(false);
        modelFilter.setBlFourStar(false);
        modelFilter.setBlFiveStar(false);
        modelFilter.setStrSearchName("");
        // Restores the bar's bounds to the hotel list's range.
        priceBar.setRangeValues(HotelFilter.getMinPrice(alHotel), HotelFilter.getMaxPrice(alHotel));
        // Tells the caller, and the next opening, that the filter is back to its defaults.
        resetfilter = false;
        modelFilter.setBoardType(false);
        modelFilter.setBlFilterLocation(false);
        modelFilter.setStrLocation("");
        modelFilter.setBlFilterAddress(false);
        modelFilter.setStrAddress("");
        dismiss();
        if (callback != null) {
            callback.onCallBack(FilterDialog.this, modelFilter, resetfilter);
        }
    }

    @OnClick(R.id.vDismiss)
    public void onDismissClick() {
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_;
        // Restores the snapshot from onViewCreated, undoing any drag or star toggle made while the
        // dialog was open. The other filter fields are not touched by this dialog.
        modelFilter.setFilterMinPrice(minPrice);
        modelFilter.setFilterMaxPrice(maxPrice);
        modelFilter.setBlAllStar(openStars[0]);
        modelFilter.setBlOneStar(openStars[1]);
        modelFilter.setBlTwoStar(openStars[2]);
        modelFilter.setBlThreeStar(openStars[3]);
        modelFilter.setBlFourStar(openStars[4]);
        modelFilter.setBlFiveStar(openStars[5]);
        dismiss();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // A back press or an outside touch that cancels the dialog goes through the same restore
        // as a tap on the dismiss area.
        onDismissClick();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings so the dialog no longer holds the destroyed views.
        mUnbinder.unbind();
    }


    /**
     * Reports the dialog, the edited filter and whether the filter now holds user choices: true
     * from Apply and false from Reset. It is not called on cancel.
     */
    public interface Callback {

        void onCallBack(FilterDialog filterDialog, ModelFilter modelFilter, boolean resetfilter);

    }
}
