/*
 * Shows the stored currencies in a dialog as a three-column grid and reports the user's choice
 * through a Callback. When the view is created, it reads the currency rows through the database
 * helper and keeps only their codes. Each code becomes a Bundle holding a flag drawable id, a
 * display name and the code. CurrencyAdapter renders these bundles and calls onItemClick, which
 * closes the dialog and forwards the bundle. Bound view fields are valid only between onCreateView
 * and onDestroyView.
 */
package com.travel.depkey.Currency;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.travel.depkey.R;
import com.travel.depkey.utilities.FlightDbHelper;

import java.util.ArrayList;

public class DialogCurrency extends DialogFragment implements CurrencyAdapter.Callback {
    Unbinder mUnbinder;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.mRecyclerView)
    RecyclerView recyclerView;
    CurrencyAdapter mAdapter;
    /**
     * Kept only in this field, not in fragment arguments; it stays null unless the dialog was made
     * through newInstance.
     */
    Callback callback;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the style is in place before the dialog window is built.
        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreenWithMargin);
    }

    public static DialogCurrency newInstance(Callback callback){
        DialogCurrency fragment = new DialogCurrency();
        fragment.setCallback(callback);
        return fragment;
    }

    private void setCallback(Callback callback){
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_currency, container, false);
        // Fills ivClose and recyclerView and wires the close click; the returned Unbinder is kept
        // so onDestroyView can release them.
        mUnbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FlightDbHelper mFlightDbHelper = FlightDbHelper.getInstance(getActivity());
        // Grid order follows the order of rows returned by the query.
        ArrayList<CurrencyModel> currencyModelArrayList = mFlightDbHelper.getCurrencyList(mFlightDbHelper.getWritableDatabase());
        ArrayList<String> currencyCodeList = new ArrayList<>();
        for(int i = 0; i<currencyModelArrayList.size(); i++){
            currencyCodeList.add(currencyModelArrayList.get(i).getCurrencyCode());
        }
        mAdapter = new CurrencyAdapter(getContext(), getCurrencyList(currencyCodeList), this);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Output keeps the input's order and size. A code handled in the switch gets "flag" (a
     * drawable id) and "currency" (a localized name). Any other code falls through with only
     * "currencyCode", so a reader calling getInt("flag") gets 0. Example: ["KWD", "XYZ"] yields
     * two bundles: the first has R.mipmap.kw and the KWD name, the second has only its code.
     */
    private ArrayList<Bundle> getCurrencyList(ArrayList<String> currencyList) {
        ArrayList<Bundle> mList = new ArrayList<>();
        for (int i = 0; i < currencyList.size(); i++) {
            Bundle bundle = new Bundle();
            switch (currencyList.get(i)) {
                case "AED":
                    bundle.putInt("flag", R.mipmap.ae);
                    bundle.putString("currency", getString(R.string.curr_aed));
                    break;
                case "BHD":
                    bundle.putInt("flag", R.mipmap.bhd);
                    bundle.putString("currency", getString(R.string.curr_bhd));
                    break;
                case "EGP":
                    bundle.putInt("flag", R.mipmap.egp);
                    bundle.putString("currency", getString(R.string.curr_egp));
                    break;
                case "EUR":
                    bundle.putInt("flag", R.mipmap.eur);
                    bundle.putString("currency", getString(R.string.curr_eur));
                    break;
                case "GBP":
                    bundle.putInt("flag", R.mipmap.gbp);
                    bundle.putString("currency", getString(R.string.curr_gbp));
                    break;
                case "INR":
                    bundle.putInt("flag", R.mipmap.inr);
                    bundle.putString("currency", getString(R.string.curr_inr));
                    break;
                case "KWD":
                    bundle.putInt("flag", R.mipmap.kw);
                    bundle.putString("currency", getString(R.string.curr_kwd));
                    break;
                case "OMR":
                    bundle.putInt("flag", R.mipmap.omr);
                    bundle.putString("currency", getString(R.string.curr_omr));
                    break;
                case "PHP":
                    bundle.putInt("flag", R.mipmap.php);
                    bundle.putString("currency", getString(R.string.curr_php));
                    break;
                case "QAR":
                    bundle.putInt("flag", R.mipmap.qar);
                    bundle.putString("currency", getString(R.string.curr_qar));
                    break;
                case "SAR":
                    bundle.putInt("flag", R.mipmap.sa);
                    bundle.putString("currency", getString(R.string.curr_sar));
                    break;
                case "USD":
                    bundle.putInt("flag", R.mipmap.usa);
                    bundle.putString("currency", getString(R.string.curr_usd));
                    break;
            }
            // Put after the switch so that every bundle carries its code, matched or not.
            bundle.putString("currencyCode", currencyList.get(i));
            mList.add(bundle);
        }
        return mList;
    }

    @OnClick(R.id.ivClose)
    public void onCloseClick() {
        dismiss();
    }

    @Override
    public void onItemClick(Bundle bundle) {
        // The dialog is dismissed before the callback runs, so the callback sees the dialog
        // already closing.
        dismiss();
        if(callback != null){
            callback.onCallback(bundle);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views after the superclass has torn down the view; from here on
        // ivClose and recyclerView are null.
        mUnbinder.unbind();
    }

    /**
     * Implemented by the caller to receive the tapped currency's bundle, which onItemClick passes
     * on unchanged.
     */
    public interface Callback{
        void onCallback(Bundle bundle);
    }
}
