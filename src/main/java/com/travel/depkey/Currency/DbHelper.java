/*
 * Stores currency codes with a conversion ratio and a decimal-place count in a local SQLite table,
 * and reads them back as CurrencyModel objects. One shared helper comes from getInstance. Callers
 * open the SQLiteDatabase and pass it into each read or write method, which neither opens nor
 * closes it. Ratio and decimals are kept as TEXT and parsed back to double and int on every read.
 */
package com.travel.depkey.Currency;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class DbHelper extends SQLiteOpenHelper {
    /**
     * Passed to the superclass as the database name, not used as a table name; the table this
     * class creates is CURRENCY.
     */
    public static String TABLE_NAME = "FlightDetails";
    public static DbHelper flightHelper;
    public static String CURRENCY = "Currency";
    private static final String KEY_CURR_CODE = "currency_code";
    private static final String KEY_CURR_RATIO = "currency_ratio";
    private static final String KEY_CURR_DECIMAL = "currency_decimal";

    /**
     * Creates the helper on the first call and keeps it in a static field; the Context given on
     * any later call is ignored.
     */
    public static DbHelper getInstance(Context context) {
        if (flightHelper == null) {
            flightHelper = new DbHelper(context);
        }
        return flightHelper;
    }

    public DbHelper(Context context) {
        // Schema version 1; raising it runs onUpgrade, which drops the currency table and every
        // stored rate with it.
        super(context, TABLE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // create currency table
        db.execSQL(createCurrencyTable());
    }

    private String createCurrencyTable() {
        // Columns are created in the order code, ratio, decimal; getCurrencyList depends on this
        // because it reads them by index 0, 1 and 2.
        return "CREATE TABLE IF NOT EXISTS " + CURRENCY + " (" + KEY_CURR_CODE + " TEXT PRIMARY KEY, " + KEY_CURR_RATIO + " TEXT, " + KEY_CURR_DECIMAL + " TEXT)";
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int i, int i1) {
        // Drop older table if existed
        db.execSQL(getUpgradeCurrencyTable());
        // Create tables again
        onCreate(db);
    }

    private String getUpgradeCurrencyTable() {
        return "DROP TABLE IF EXISTS " + CURRENCY;
    }

    /**
     * currency_code is the primary key, so a code that already exists has its row replaced with
     * the new values.
     */
    public void setCurrencyValue(SQLiteDatabase database, CurrencyModel currencyModel) {
        try {
            ContentValues values = new ContentValues();
            values.put(KEY_CURR_CODE, currencyModel.getCurrencyCode());
            values.put(KEY_CURR_RATIO, currencyModel.getConvertedRatio());
            values.put(KEY_CURR_DECIMAL, currencyModel.getDecimalPoints());
            database.insertWithOnConflict(CURRENCY, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        } catch (Exception e) {
            // Failures are only printed, so the caller gets no sign that the row was not written.
            e.printStackTrace();
        }
    }

    /**
     * A row whose ratio or decimal text does not parse ends the loop, and the list holds only the
     * rows read before it. Example: stored "3.25" and "3" become ratio 3.25 and 3 decimal points.
     */
    public ArrayList<CurrencyModel> getCurrencyList(SQLiteDatabase database) {
        ArrayList<CurrencyModel> currencyModelArrayList = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery("SELECT * FROM " + CURRENCY, null);
            while (cursor.moveToNext()) {
                CurrencyModel model = new CurrencyModel();
                model.setCurrencyCode(cursor.getString(0));
                model.setConvertedRatio(Double.parseDouble(cursor.getString(1)));
                model.setDecimalPoints(Integer.parseInt(cursor.getString(2)));
                currencyModelArrayList.add(model);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return currencyModelArrayList;
    }

    /**
     * When no row matches the code, or reading fails, the result is a fresh CurrencyModel with
     * nothing set, never null.
     */
    public CurrencyModel getCurrencySelected(String currencyCode, SQLiteDatabase database){
        CurrencyModel currencyModel = new CurrencyModel();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery("SELECT * FROM " + CURRENCY + " WHERE "+ KEY_CURR_CODE +" = ?", new String[]{String.valueOf(currencyCode)});
            currencyModel = new CurrencyModel();
            if (cursor.moveToFirst()) {
                currencyModel.setCurrencyCode(cursor.getString(cursor.getColumnIndex(KEY_CURR_CODE)));
                currencyModel.setConvertedRatio(Double.parseDouble(cursor.getString(cursor.getColumnIndex(KEY_CURR_RATIO))));
                currencyModel.setDecimalPoints(Integer.parseInt(cursor.getString(cursor.getColumnIndex(KEY_CURR_DECIMAL))));

            }
        }catch (Exception e){
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return currencyModel;
    }
}
