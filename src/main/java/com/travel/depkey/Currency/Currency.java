/*
 * Keeps the user's display currency and formats prices in it. dialogCurrency shows a fixed set of
 * twelve currency rows, hides those with no rate in the local database, and highlights the stored
 * choice. A tap goes to currencyDialogShow, which saves the code and, through setCurrencyValues,
 * copies that currency's ratio and decimal count into shared preferences. The price helpers read
 * those preference entries back, multiply amounts by the stored ratio and print them with the
 * stored number of decimals. Until setCurrencyValues has run, the fallbacks of ratio 1.0 and two
 * decimals apply, so prices come out unconverted.
 */
package com.travel.depkey.Currency;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.travel.depkey.R;
import com.travel.depkey.utilities.CommonFunctions;
import com.travel.depkey.utilities.PreferenceUtils;

import java.util.ArrayList;
import java.util.Locale;

public class Currency {

    /**
     * Shared-preference keys. CURRENCY holds the code. CURRENCY_RATIO holds the multiplier,
     * written as the text of a double and parsed back with Double.parseDouble. CURRENCY_DECIMAL
     * holds the digit count, stored and read as an int.
     */
    public static final String CURRENCY = "Currency";
    public static final String CURRENCY_RATIO = "Currency_ratio";
    public static final String CURRENCY_DECIMAL = "Currency_decimal";


    /**
     * Listener shape for reporting a chosen currency code; the static field below holds a single
     * instance shared by the whole process.
     */
    public interface CurrencySelect {
        void onSelected(String selectedCurrencyCode);
    }

    public static CurrencySelect currencySelect;


    /**
     * Builds and shows the picker over the given context; ivCurrency and ivFlag are passed on to
     * currencyDialogShow so that a tap can refresh the caller's code label and flag.
     */
    public static void dialogCurrency(final Context act, final TextView ivCurrency, final ImageView ivFlag) {
        // The translucent theme and top gravity make the picker sit as a panel at the top of the
        // screen over the current content.
        final Dialog currencyDialog = new Dialog(act, android.R.style.Theme_Translucent);
        currencyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        currencyDialog.getWindow().setGravity(Gravity.TOP);
        currencyDialog.setContentView(R.layout.dialog_currency);
        // A back press does not close the picker; only the close icon or picking a currency
        // dismisses it.
        currencyDialog.setCancelable(false);

        DbHelper dbHelper = DbHelper.getInstance(act);
        // The codes are collected once each time the picker opens, so which rows are hidden
        // reflects the rates in the database at that moment.
        ArrayList<CurrencyModel> currencyRates = dbHelper.getCurrencyList(dbHelper.getWritableDatabase());
        ArrayList<String> currencyRateList = new ArrayList<>();
        for (int i = 0; i < currencyRates.size(); i++) {
            currencyRateList.add(currencyRates.get(i).getCurrencyCode());
        }

        ImageView ivClose = currencyDialog.findViewById(R.id.ivClose);

        // Hide every currency that has no rate stored in the database
        final LinearLayout ll_KWD = currencyDialog.findViewById(R.id.ll_KWD);
        isCurrencyAvailable(ll_KWD,"KWD",currencyRateList);
        final LinearLayout ll_SAR = currencyDialog.findViewById(R.id.ll_SAR);
        isCurrencyAvailable(ll_SAR,"SAR",currencyRateList);
        final LinearLayout ll_AED = currencyDialog.findViewById(R.id.ll_AED);
        isCurrencyAvailable(ll_AED,"AED",currencyRateList);
        final LinearLayout ll_QAR = currencyDialog.findViewById(R.id.ll_QAR);
        isCurrencyAvailable(ll_QAR,"QAR",currencyRateList);
        final LinearLayout ll_BHD = currencyDialog.findViewById(R.id.ll_BHD);
        isCurrencyAvailable(ll_BHD,"BHD",currencyRateList);
        final LinearLayout ll_OMR = currencyDialog.findViewById(R.id.ll_OMR);
        isCurrencyAvailable(ll_OMR,"OMR",currencyRateList);
        final LinearLayout ll_USD = currencyDialog.findViewById(R.id.ll_USD);
        isCurrencyAvailable(ll_USD,"USD",currencyRateList);
        final LinearLayout ll_EUR = currencyDialog.findViewById(R.id.ll_EUR);
        isCurrencyAvailable(ll_EUR,"EUR",currencyRateList);
        final LinearLayout ll_GBP = currencyDialog.findViewById(R.id.ll_GBP);
        isCurrencyAvailable(ll_GBP,"GBP",currencyRateList);
        final LinearLayout ll_EGP = currencyDialog.findViewById(R.id.ll_EGP);
        isCurrencyAvailable(ll_EGP,"EGP",currencyRateList);
        final LinearLayout ll_INR = currencyDialog.findViewById(R.id.ll_INR);
        isCurrencyAvailable(ll_INR,"INR",currencyRateList);
        final LinearLayout ll_JOD = currencyDialog.findViewById(R.id.ll_JOD);
        isCurrencyAvailable(ll_JOD,"JOD",currencyRateList);

        // Highlights the row whose code matches the stored one, compared ignoring case, with KWD
        // used when nothing is stored. A stored code outside the twelve also falls through to the
        // final else, which highlights KWD.
        if (PreferenceUtils.getSharedValue(act, "Currency", "KWD").equalsIgnoreCase("KWD")) {
            ll_KWD.setBackgroundResource(R.drawable.border_with_background);
        } else if (PreferenceUtils.getSharedValue(act, "Currency", "KWD").equalsIgnoreCase("SAR")) {
            ll_SAR.setBackgroundResource(R.drawable.border_with_background);
        } else if (PreferenceUtils.getSharedValue(act, "Currency", "KWD").equalsIgnoreCase("AED")) {
            ll_AED.setBackgroundResource(R.drawable.border_with_background);
        } else if (PreferenceUtils.getSharedValue(act, "Currency", "KWD").equalsIgnoreCase("QAR")) {
            ll_QAR.setBackgroundResource(R.drawable.border_with_background);
        } else if (PreferenceUtils.getSharedValue(act, "Currency", "KWD").equalsIgnoreCase("BHD")) {
            ll_BHD.setBackgroundResource(R.drawable.border_with_background);
        } else if (PreferenceUtils.getSharedValue(act, "Currency", "KWD").equalsIgnoreCase("OMR")) {
            ll_OMR.setBackgroundResource(R.drawable.border_with_background);
        } else if (PreferenceUtils.getSharedValue(act, "Currency", "KWD").equalsIgnoreCase("USD")) {
            ll_USD.setBackgroundResource(R.drawable.border_with_background);
        } else if (PreferenceUtils.getSharedValue(act, "Currency", "KWD").equalsIgnoreCase("EUR")) {
            ll_EUR.setBackgroundResource(R.drawable.border_with_background);
        } else if (PreferenceUtils.getSharedValue(act, "Currency", "KWD").equalsIgnoreCase("GBP")) {
            ll_GBP.setBackgroundResource(R.drawable.border_with_background);
        } else if (PreferenceUtils.getSharedValue(act, "Currency", "KWD").equalsIgnoreCase("EGP")) {
            ll_EGP.setBackgroundResource(R.drawable.border_with_background);
        } else if (PreferenceUtils.getSharedValue(act, "Currency", "KWD").equalsIgnoreCase("INR")) {
            ll_INR.setBackgroundResource(R.drawable.border_with_background);
        } else if (PreferenceUtils.getSharedValue(act, "Currency", "KWD").equalsIgnoreCase("JOD")) {
            ll_JOD.setBackgroundResource(R.drawable.border_with_background);
        } else {
            ll_KWD.setBackgroundResource(R.drawable.border_with_background);
        }
        // Closing this way changes no preference and leaves the caller's label and flag as they
        // were.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currencyDialog.dismiss();
            }
        });
        // Every row handler passes all twelve layouts so currencyDialogShow can clear each
        // highlight before saving; the handlers differ only in the code string they send.
        ll_KWD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currencyDialogShow(ll_KWD, ll_SAR, ll_AED, ll_QAR, ll_BHD, ll_OMR, ll_USD, ll_EUR, ll_GBP, ll_EGP, ll_INR, ll_JOD, "KWD", currencyDialog, ivCurrency, ivFlag, act);
            }
        });

        ll_SAR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currencyDialogShow(ll_KWD, ll_SAR, ll_AED, ll_QAR, ll_BHD, ll_OMR, ll_USD, ll_EUR, ll_GBP, ll_EGP, ll_INR, ll_JOD, "SAR", currencyDialog, ivCurrency, ivFlag, act);
            }
        });

        ll_AED.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currencyDialogShow(ll_KWD, ll_SAR, ll_AED, ll_QAR, ll_BHD, ll_OMR, ll_USD, ll_EUR, ll_GBP, ll_EGP, ll_INR, ll_JOD, "AED", currencyDialog, ivCurrency, ivFlag, act);
            }
        });

        ll_QAR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currencyDialogShow(ll_KWD, ll_SAR, ll_AED, ll_QAR, ll_BHD, ll_OMR, ll_USD, ll_EUR, ll_GBP, ll_EGP, ll_INR, ll_JOD, "QAR", currencyDialog, ivCurrency, ivFlag, act);
            }
        });

        ll_BHD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currencyDialogShow(ll_KWD, ll_SAR, ll_AED, ll_QAR, ll_BHD, ll_OMR, ll_USD, ll_EUR, ll_GBP, ll_EGP, ll_INR, ll_JOD, "BHD", currencyDialog, ivCurrency, ivFlag, act);
            }
        });

        ll_OMR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currencyDialogShow(ll_KWD, ll_SAR, ll_AED, ll_QAR, ll_BHD, ll_OMR, ll_USD, ll_EUR, ll_GBP, ll_EGP, ll_INR, ll_JOD, "OMR", currencyDialog, ivCurrency, ivFlag, act);
            }
        });

        ll_USD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currencyDialogShow(ll_KWD, ll_SAR, ll_AED, ll_QAR, ll_BHD, ll_OMR, ll_USD, ll_EUR, ll_GBP, ll_EGP, ll_INR, ll_JOD, "USD", currencyDialog, ivCurrency, ivFlag, act);
            }
        });

        ll_EUR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currencyDialogShow(ll_KWD, ll_SAR, ll_AED, ll_QAR, ll_BHD, ll_OMR, ll_USD, ll_EUR, ll_GBP, ll_EGP, ll_INR, ll_JOD, "EUR", currencyDialog, ivCurrency, ivFlag, act);
            }
        });

        ll_GBP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currencyDialogShow(ll_KWD, ll_SAR, ll_AED, ll_QAR, ll_BHD, ll_OMR, ll_USD, ll_EUR, ll_GBP, ll_EGP, ll_INR, ll_JOD, "GBP", currencyDialog, ivCurrency, ivFlag, act);
            }
        });

        ll_EGP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currencyDialogShow(ll_KWD, ll_SAR, ll_AED, ll_QAR, ll_BHD, ll_OMR, ll_USD, ll_EUR, ll_GBP, ll_EGP, ll_INR, ll_JOD, "EGP", currencyDialog, ivCurrency, ivFlag, act);
            }
        });

        ll_INR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currencyDialogShow(ll_KWD, ll_SAR, ll_AED, ll_QAR, ll_BHD, ll_OMR, ll_USD, ll_EUR, ll_GBP, ll_EGP, ll_INR, ll_JOD, "INR", currencyDialog, ivCurrency, ivFlag, act);
            }
        });

        ll_JOD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currencyDialogShow(ll_KWD, ll_SAR, ll_AED, ll_QAR, ll_BHD, ll_OMR, ll_USD, ll_EUR, ll_GBP, ll_EGP, ll_INR, ll_JOD, "JOD", currencyDialog, ivCurrency, ivFlag, act);
            }
        });


        currencyDialog.show();
    }


    /**
     * Applies a tapped currency. All twelve rows go back to the plain border, the code is saved
     * under CURRENCY, and its ratio and decimals are loaded from the database. The label and flag
     * are refreshed and the dialog closes. The code is then also stored through
     * CommonFunctions.strCurrency and PreferenceUtils.setCurrency and the values are loaded again.
     * Helpers that read the code through PreferenceUtils.getCurrency or CommonFunctions therefore
     * see the new choice.
     */
    public static void currencyDialogShow(LinearLayout ll_KWD, LinearLayout ll_SAR, LinearLayout ll_AED, LinearLayout ll_QAR, LinearLayout ll_BHD, LinearLayout ll_OMR, LinearLayout ll_USD, LinearLayout ll_EUR, LinearLayout ll_GBP, LinearLayout ll_EGP, LinearLayout ll_INR, LinearLayout ll_JOD, String strCurrency, Dialog currencyDialog, TextView labelCurrency, ImageView flagImage, Context act) {
        ll_KWD.setBackgroundResource(R.drawable.border);
        ll_SAR.setBackgroundResource(R.drawable.border);
        ll_AED.setBackgroundResource(R.drawable.border);
        ll_QAR.setBackgroundResource(R.drawable.border);
        ll_BHD.setBackgroundResource(R.drawable.border);
        ll_OMR.setBackgroundResource(R.drawable.border);
        ll_USD.setBackgroundResource(R.drawable.border);
        ll_EUR.setBackgroundResource(R.drawable.border);
        ll_GBP.setBackgroundResource(R.drawable.border);
        ll_EGP.setBackgroundResource(R.drawable.border);
        ll_INR.setBackgroundResource(R.drawable.border);
        ll_JOD.setBackgroundResource(R.drawable.border);
        PreferenceUtils.putSharedValue(act, CURRENCY, strCurrency);
        // Reading the value straight back means the database lookup uses exactly the text that was
        // just stored.
        setCurrencyValues(act, PreferenceUtils.getSharedValue(act, CURRENCY, "KWD"));
        // Refreshes both the label text and the flag image while the dialog is still open.
        setCurrencyImage(act, labelCurrency, flagImage);
        currencyDialog.dismiss();
        CommonFunctions.strCurrency = strCurrency;
        PreferenceUtils.setCurrency(act, strCurrency);
        setCurrencyValues(act, PreferenceUtils.getCurrency(act));
        // Passing null for the image rewrites only the label text; the flag keeps the image set by
        // the earlier call.
        setCurrencyImage(act, labelCurrency, null);
    }

    /**
     * Looks up the row for currencyCode and overwrites all three preference entries with its code,
     * ratio and decimal count, so the stored code takes the database's spelling. Any exception is
     * printed and swallowed, and entries already written stay as they are. A null result fails on
     * its first getter, before anything is written.
     */
    public static void setCurrencyValues(Context act, String currencyCode) {
        try {
            DbHelper dbHelper = DbHelper.getInstance(act);
            CurrencyModel currencyModel = dbHelper.getCurrencySelected(currencyCode, dbHelper.getWritableDatabase());
            PreferenceUtils.putSharedValue(act, CURRENCY, currencyModel.getCurrencyCode());
            // Concatenating with "" stores the double as text, for example 3.25 becomes "3.25",
            // which the price helpers parse back.
            PreferenceUtils.putSharedValue(act, CURRENCY_RATIO, currencyModel.getConvertedRatio() + "");
            PreferenceUtils.putSharedValue(act, CURRENCY_DECIMAL, currencyModel.getDecimalPoints());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only ever hides a row: a row whose code is present keeps whatever visibility the layout gave
     * it. Matching is exact and case-sensitive, so a database code stored as "kwd" would hide the
     * KWD row. The parameter ll_KWD is whichever row is being checked.
     */
    public static void isCurrencyAvailable(LinearLayout ll_KWD, String currency, ArrayList<String> currencyRateList) {
        if (!currencyRateList.contains(currency)) {
            ll_KWD.setVisibility(View.GONE);
        }
    }

    /**
     * Writes the current code into the label and its flag into the image, skipping whichever view
     * is null. The code is lowercased before the switch, so "Usd" and "USD" both select the usa
     * image.
     */
    public static void setCurrencyImage(Context act, TextView currency, ImageView currencyImage) {
        if (currency != null) {
            currency.setText(PreferenceUtils.getCurrency(act));
        }
        // The starting value is also the fallback: any code not matched below shows the kw image.
        int flag = R.mipmap.kw;
        switch (PreferenceUtils.getCurrency(act).toLowerCase()) {
            case "kwd":
                flag = R.mipmap.kw;
                break;
            case "sar":
                flag = R.mipmap.sa;
                break;
            case "usd":
                flag = R.mipmap.usa;
                break;
            case "eur":
                flag = R.mipmap.eur;
                break;
            case "gbp":
                flag = R.mipmap.gbp;
                break;
            case "egp":
                flag = R.mipmap.egp;
                break;
            case "bhd":
                flag = R.mipmap.bhd;
                break;
            case "omr":
                flag = R.mipmap.omr;
                break;
            case "aed":
                flag = R.mipmap.ae;
                break;
            case "qar":
                flag = R.mipmap.qar;
                break;
            case "inr":
                flag = R.mipmap.inr;
                break;
            case "jod":
                flag = R.mipmap.jod;
                break;
        }

        if (currencyImage != null) {
            currencyImage.setImageResource(flag);
        }
    }

    /**
     * Converts and displays a base amount. It multiplies by the stored ratio, formats with the
     * stored decimal count, and puts the code before the number when the "Language" preference is
     * "en" and after it otherwise. Example: 1.5 at ratio 3.25 with 3 decimals formats to 4.875 and
     * shows "USD 4.875" in English, or "4.875 USD" otherwise. Failures, such as an unparseable
     * ratio, are printed and leave the view unchanged.
     */
    public static void setPriceCurrency(Context act, TextView price, double rateAmount) {
        try {
            String strPrice = "";
            String strCurrency = PreferenceUtils.getCurrency(act);
            double dCurrency = Double.parseDouble(PreferenceUtils.getSharedValue(act, CURRENCY_RATIO, "1.0"));
            int dips = PreferenceUtils.getSharedValue(act, CURRENCY_DECIMAL, 2);
            // The English locale keeps a period as the decimal separator and uses Western digits,
            // so the text looks the same whatever the device locale.
            Locale en = new Locale("en");
            rateAmount = rateAmount * dCurrency;
            String decimalFormat = "%." + dips + "f";
            strPrice = String.format(en, decimalFormat, rateAmount);
            if (PreferenceUtils.getSharedValue(act, "Language", "en").equals("en")) {
                strPrice = strCurrency + " " + strPrice;
            } else {
                strPrice = strPrice + " " + strCurrency;
            }

            price.setText(strPrice);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the same conversion as setPriceCurrency, but only the stored code is placed in the
     * view, read from CURRENCY with KWD as the default. The amount passed in affects nothing that
     * is shown.
     */
    public static void setCurrencyWithOutPrice(Context act, TextView price, double rateAmount) {
        try {
            String strPrice = "";
            String strCurrency = PreferenceUtils.getSharedValue(act, CURRENCY, "KWD");
            double dCurrency = Double.parseDouble(PreferenceUtils.getSharedValue(act, CURRENCY_RATIO, "1.0"));
            int dips = PreferenceUtils.getSharedValue(act, CURRENCY_DECIMAL, 2);
            Locale en = new Locale("en");
            rateAmount = rateAmount * dCurrency;
            String decimalFormat = "%." + dips + "f";
            strPrice = String.format(en, decimalFormat, rateAmount);
            PreferenceUtils.getSharedValue(act, "Language", "en").equals("en");

            price.setText(strCurrency);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows the converted, formatted amount with no currency code. For example, 10 at ratio 0.5
     * with 2 decimals shows "5.00".
     */
    public static void setPriceWithOutCurrency(Context act, TextView price, double rateAmount) {
        try {
            String strPrice = "";
            String strCurrency = PreferenceUtils.getSharedValue(act, CURRENCY, "KWD");
            double dCurrency = Double.parseDouble(PreferenceUtils.getSharedValue(act, CURRENCY_RATIO, "1.0"));
            int dips = PreferenceUtils.getSharedValue(act, CURRENCY_DECIMAL, 2);
            Locale en = new Locale("en");
            rateAmount = rateAmount * dCurrency;
            String decimalFormat = "%." + dips + "f";
            strPrice = String.format(en, decimalFormat, rateAmount);
            PreferenceUtils.getSharedValue(act, "Language", "en").equals("en");

            price.setText(strPrice);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Returns the converted amount, rounded to the stored decimal count by formatting it and
     * parsing it back. Example: 7 at ratio 3.25 is 22.75; with 0 decimals "%.0f" gives "23", which
     * is returned as 23.0. On any failure the original, unconverted amount is returned.
     */
    public static double getConvertedPrice(Context act, double rateAmount) {
        try {
            String strPrice = "";
            String strCurrency = PreferenceUtils.getCurrency(act);
            double dCurrency = Double.parseDouble(PreferenceUtils.getSharedValue(act, CURRENCY_RATIO, "1.0"));
            int dips = PreferenceUtils.getSharedValue(act, CURRENCY_DECIMAL, 2);
            // The English locale guarantees a period separator, which Double.parseDouble below
            // needs; a locale that uses a comma would make the parse throw.
            Locale en = new Locale("en");
            String decimalFormat = "%." + dips + "f";
            strPrice = String.format(en, decimalFormat, rateAmount * dCurrency);
            return Double.parseDouble(strPrice);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rateAmount;
    }

    /**
     * Builds the same text as setPriceCurrency but returns it instead of setting it. The order of
     * code and number is decided by CommonFunctions.lang rather than the "Language" preference,
     * and any failure yields an empty string.
     */
    public static String getPriceCurrency(Context act, double rateAmount)
    {
        String strPrice="";
        try {
            String strCurrency = PreferenceUtils.getCurrency(act);
            double dCurrency = Double.parseDouble(PreferenceUtils.getSharedValue(act, CURRENCY_RATIO, "1.0"));
            int dips = PreferenceUtils.getSharedValue(act, CURRENCY_DECIMAL, 2);
            Locale en = new Locale("en");
            rateAmount = rateAmount*dCurrency;
            String decimalFormat = "%."+dips+"f";
            strPrice = String.format(en,decimalFormat,rateAmount);
            if(CommonFunctions.lang.equals("en")) {
                strPrice = strCurrency + " " + strPrice;
            }
            else {
                strPrice = strPrice + " " + strCurrency;
            }
        }
        catch (Exception e){
            e.printStackTrace();
            strPrice = "";
        }
        return strPrice;

    }


    /**
     * Formats the given amount with the stored decimal count and attaches the given code: before
     * the number when CommonFunctions.lang is "en", after it otherwise. No ratio is applied, so
     * the caller passes an already converted value. Example: "KWD" and 12.5 with 3 decimals give
     * "KWD 12.500" or "12.500 KWD".
     */
    public static String textRTL(Context act, String strCurrency, double  strPrice) {
        int dips = PreferenceUtils.getSharedValue(act, CURRENCY_DECIMAL, 2);
        Locale en = new Locale("en");
        String decimalFormat = "%."+dips+"f";
        String formattedPrice = String.format(en, decimalFormat, strPrice);
        String result;
        if(CommonFunctions.lang.equals("en")) {
            result = strCurrency + " " + formattedPrice;
        }
        else {
            result = formattedPrice + " " + strCurrency;
        }
        return result;
    }


}
