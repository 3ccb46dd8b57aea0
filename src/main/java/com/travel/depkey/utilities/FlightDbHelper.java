/*
 * A SQLite helper shared as a single lazily created instance. Its database is named by TABLE_NAME
 * at version 1, and onCreate makes two tables. The Language table maps a lowercase keyword to
 * English and Arabic text. The Currency table stores a code with its ratio and decimal places as
 * text. Language rows are filled in two passes: SetLangEn inserts keyword and English, then
 * SetLangAr fills Arabic into rows matched by keyword, so it must run after the English pass. The
 * static setStringValue overloads resolve a keyword through getGetValue, which reads the column
 * for the "Language" preference. The currency readers parse the stored text back into numbers.
 */
package com.travel.depkey.utilities;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import com.travel.depkey.Currency.CurrencyModel;
import com.travel.depkey.model.LangModel;

import java.util.ArrayList;

public class FlightDbHelper extends SQLiteOpenHelper {
    /**
     * This is used as the database name passed to the base helper.
     */
    public static String TABLE_NAME = "FlightDetails";
    public static String AIRLINE_LIST = "AirlineList";
    public static String AIRPORT_LIST = "AirPortList";
    public static String CURRENCY = "Currency";
    public static String LANG_DATA = "Language";
    private static final String KEY_CURR_CODE = "currency_code";
    private static final String KEY_CURR_RATIO = "currency_ratio";
    private static final String KEY_CURR_DECIMAL = "currency_decimal";
    public static final String KEY_ID = "Id";
    public static final String KEY_CODE = "Code";
    public static final String KEY_NAME = "Name";
    public static final String KEY_LANG_EN = "Lang_En";
    public static final String KEY_LANG_AR = "Lang_Ar";
    public static final String KEY_CITY = "City";
    public static final String KEY_COUNTRY_CODE = "CountryCode";
    public static final String KEY_COUNTRY_NAME = "CountryName";
    public static final String KEY_COUNTRY_ID = "CountryId";
    public static final String KEY_DOMESTIC = "IsDomestic";
    public static final String KEY_KEYWORD = "KeyWord";
    public static final String KEY_LOGO = "Logo";
    public static final String KEY_AIRLINE_CLASS = "AirlineClass";
    public static final String KEY_RANKING = "Ranking";
    public static final String KEY_ALLAIRPORT = "IsAllAirport";
    public static final String KEY_HIDDEN = "Hidden";


    /**
     * A single instance per process, created on first getInstance call and reused after that.
     */
    public static FlightDbHelper flightHelper;

    public FlightDbHelper(Context context) {
        super(context, TABLE_NAME, null, 1);
    }

    public static FlightDbHelper getInstance(Context context) {
        if (flightHelper == null) {
            flightHelper = new FlightDbHelper(context);
        }

        return flightHelper;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // Only the Language and Currency tables are created here.
        sqLiteDatabase.execSQL(createLangTable());
        sqLiteDatabase.execSQL(createCurrencyTable());

    }

    private String createLangTable() {
        return "CREATE TABLE IF NOT EXISTS " + LANG_DATA + " (Id INTEGER PRIMARY KEY," + "KeyWord TEXT,"
                + " Lang_En TEXT, Lang_Ar TEXT)";
    }

    private String createCurrencyTable() {
        return "CREATE TABLE IF NOT EXISTS " + CURRENCY + " (" + "currency_code TEXT PRIMARY KEY," + " currency_ratio TEXT,"
                + " currency_decimal TEXT)";


    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // On upgrade drop older tables
        sqLiteDatabase.execSQL(getUpgradeLangTable());
        sqLiteDatabase.execSQL(getUpgradeCurrencyTable());

        // Both tables come back empty, so every stored translation and currency row is lost on a
        // version change.
        onCreate(sqLiteDatabase);
    }

    private String getUpgradeLangTable() {
        return "DROP TABLE IF EXISTS " + LANG_DATA;
    }

    private String getUpgradeCurrencyTable() {
        return "DROP TABLE IF EXISTS " + CURRENCY;
    }

    //function to insert lang_en data in sqlite
    public void SetLangEn(ArrayList<LangModel> values, SQLiteDatabase database) {
        for (int i = 0; i < values.size(); i++) {
            ContentValues contentValues = new ContentValues();

            // Keywords are stored lowercase so that getGetValue, which lowercases its input, can
            // match them. KeyWord is not unique: a second run adds duplicate rows, and lookups use
            // the first match.
            contentValues.put(KEY_KEYWORD, values.get(i).getKey().toLowerCase());
            contentValues.put(KEY_LANG_EN, values.get(i).getValue_en());
            database.insert(LANG_DATA, null, contentValues);
        }

    }

    //function to insert lang_ar data in sqlite
    public void SetLangAr(ArrayList<LangModel> values, SQLiteDatabase database) {

        for (int i = 0; i < values.size(); i++) {
            ContentValues contentValues = new ContentValues();

            contentValues.put(KEY_LANG_AR, values.get(i).getValue_ar());
            String whereclause = KEY_KEYWORD + "=?";
            String[] whereArgs = new String[]{
                    values.get(i).getKey().toLowerCase()
            };
            // A keyword with no row from the English pass is not added. Update touches zero rows,
            // and its Arabic text is dropped.
            database.update(LANG_DATA, contentValues, whereclause, whereArgs);
        }
    }

    public void setCurrencyValue(SQLiteDatabase database,CurrencyModel model){
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put(KEY_CURR_CODE, model.getCurrencyCode());
            contentValues.put(KEY_CURR_RATIO, model.getConvertedRatio());
            contentValues.put(KEY_CURR_DECIMAL, model.getDecimalPoints());
            // currency_code is the primary key, so inserting a code already present fails.
            // SQLiteDatabase.insert reports that by returning -1, and the old row stays.
            database.insert(CURRENCY, null, contentValues);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void setStringValue(TextView textView, String value, Context context) {
        String title = value;
        String mTitle = getGetValue(title, context);

        // A null result means the row exists but its column is NULL, for example Arabic never set.
        // The widget text is then left as it was.
        if (mTitle != null) {
            textView.setText(mTitle);
        }
    }

    public static String setStringValue(String value, Context context) {
        String title = value;
        String mTitle = getGetValue(title, context);

        if (mTitle != null) {
            return mTitle;
        }
        // Reached only for a NULL column. A missing keyword instead returns the lowercase keyword
        // from getGetValue.
        return "";
    }

    public static void setStringValue(Button button, String value, Context context) {
        String title = value;
        String mTitle = getGetValue(title, context);

        if (mTitle != null) {
            button.setText(mTitle);
        }
    }

    public static void setStringValue(CheckBox checkBox, String value, Context context) {
        String title = value;
        String mTitle = getGetValue(title, context);

        if (mTitle != null) {
            checkBox.setText(mTitle);
        }
    }

    public static void setStringValue(RadioButton radioButton, String value, Context context) {
        String title = value;
        String mTitle = getGetValue(title, context);

        if (mTitle != null) {
            radioButton.setText(mTitle);
        }
    }

    /**
     * Any preference other than "en" reads the Arabic column. Example: "Search" becomes "search";
     * with no matching row, "search" is returned. With a row whose Arabic is NULL under "ar", null
     * is returned. Exceptions are printed and also yield the keyword.
     */
    public static String getGetValue(String value, Context context) {
        String keyword = value.toLowerCase();
        FlightDbHelper flightDbHelper = FlightDbHelper.getInstance(context);
        // getWritableDatabase on the shared helper reuses the open connection after the first
        // call.
        SQLiteDatabase database = flightDbHelper.getWritableDatabase();

        try {
            String lang = PreferenceUtils.getSharedValue(context, "Language", "en");
            if (lang.equals("en")) {
                Cursor c = database.rawQuery("SELECT " + KEY_LANG_EN + " FROM " + LANG_DATA + " WHERE " + KEY_KEYWORD + " = ?", new String[]{keyword});
                try {
                    if (c.moveToFirst()) {
                        return c.getString(c.getColumnIndex(KEY_LANG_EN));
                    }
                } finally {
                    c.close();
                }
            } else {
                Cursor c = database.rawQuery("SELECT " + KEY_LANG_AR + " FROM " + LANG_DATA + " WHERE " + KEY_KEYWORD + " = ?", new String[]{keyword});
                try {
                    if (c.moveToFirst()) {
                        return c.getString(c.getColumnIndex(KEY_LANG_AR));
                    }
                } finally {
                    c.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return keyword;
    }

    public static ArrayList<LangModel> getallValue(Context context) {
        FlightDbHelper flightDbHelper = FlightDbHelper.getInstance(context);
        ArrayList<LangModel> langModels = new ArrayList<>();
        SQLiteDatabase database = flightDbHelper.getWritableDatabase();

        try {
            String lang = PreferenceUtils.getSharedValue(context, "Language", "en");

            // Rows are read only when the preference is "en". For any other language the list
            // comes back empty.
            if (lang.equals("en")) {
                Cursor c = database.rawQuery("SELECT * FROM " + FlightDbHelper.LANG_DATA, null);
                try {
                    while (c.moveToNext()) {
                        LangModel langModel = new LangModel();
                        langModel.setKey(c.getString(c.getColumnIndex(FlightDbHelper.KEY_KEYWORD)));
                        langModel.setValue_en(c.getString(c.getColumnIndex(FlightDbHelper.KEY_LANG_EN)));
                        langModel.setValue_ar(c.getString(c.getColumnIndex(FlightDbHelper.KEY_LANG_AR)));

                        langModels.add(langModel);
                    }
                } finally {
                    c.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return langModels;
    }

    public ArrayList<LangModel> getAllLangDetails(SQLiteDatabase database) {
        ArrayList<LangModel> arrayList = new ArrayList<>();
        try {
            Cursor c = database.rawQuery("SELECT * FROM " + FlightDbHelper.LANG_DATA, null);
            try {
                while (c.moveToNext()) {
                    LangModel langModel = new LangModel();
                    // Columns are read by position, relying on the CREATE TABLE order Id, KeyWord,
                    // Lang_En, Lang_Ar. Id at index 0 is skipped.
                    langModel.setKey(c.getString(1));
                    langModel.setValue_en(c.getString(2));
                    langModel.setValue_ar(c.getString(3));

                    arrayList.add(langModel);
                }
            } finally {
                c.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    public ArrayList<CurrencyModel> getCurrencyList(SQLiteDatabase database) {
        ArrayList<CurrencyModel> arrayList = new ArrayList<>();
        try {
            Cursor c = database.rawQuery("SELECT * FROM " + CURRENCY, null);
            try {
                while (c.moveToNext()) {
                    CurrencyModel langModel = new CurrencyModel();
                    // Positions 0 to 2 follow the Currency table order: code, ratio, decimal.
                    langModel.setCurrencyCode(c.getString(0));
                    // Values are stored as text and parsed here. A non-numeric or NULL value
                    // throws, the outer catch prints it, and the list holds only the rows read
                    // before that one.
                    langModel.setConvertedRatio(Double.parseDouble(c.getString(1)));
                    langModel.setDecimalPoints(Integer.parseInt(c.getString(2)));
                    arrayList.add(langModel);
                }
            } finally {
                c.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    public CurrencyModel getCurrencySelected(String code,SQLiteDatabase database) {
        // Never returns null. An unknown code or a parse failure leaves a CurrencyModel with its
        // default fields.
        CurrencyModel currencyModel = new CurrencyModel();
        try {
            // The code is passed as a bound argument, so it is matched exactly against the primary
            // key.
            Cursor c = database.rawQuery("SELECT * FROM " + CURRENCY + " WHERE " + KEY_CURR_CODE + " = ?", new String[]{code});
            currencyModel = new CurrencyModel();
            try {
                if (c.moveToFirst()) {
                    currencyModel.setCurrencyCode(c.getString(c.getColumnIndex(KEY_CURR_CODE)));
                    currencyModel.setConvertedRatio(Double.parseDouble(c.getString(c.getColumnIndex(KEY_CURR_RATIO))));
                    currencyModel.setDecimalPoints(Integer.parseInt(c.getString(c.getColumnIndex(KEY_CURR_DECIMAL))));
                }
            } finally {
                c.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return currencyModel;
    }
}
