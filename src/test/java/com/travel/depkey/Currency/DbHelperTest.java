/*
 * Stores two currency rates through a directly built DbHelper on the test application's writable
 * database. It then checks that the list holds exactly those two and that a lookup by code returns
 * the stored ratio and decimal places.
 */
package com.travel.depkey.Currency;

import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** The currency rates that the splash screen stores are read back by code and as a list. */
@RunWith(RobolectricTestRunner.class)
public class DbHelperTest {

    private static CurrencyModel rate(String code, double ratio, int decimals) {
        CurrencyModel model = new CurrencyModel();
        model.setCurrencyCode(code);
        model.setConvertedRatio(ratio);
        model.setDecimalPoints(decimals);
        return model;
    }

    @Test
    public void storedRatesAreReadBackByCodeAndAsList() {
        DbHelper helper = new DbHelper(RuntimeEnvironment.getApplication());
        SQLiteDatabase db = helper.getWritableDatabase();
        helper.setCurrencyValue(db, rate("KWD", 1.0, 3));
        helper.setCurrencyValue(db, rate("USD", 3.25, 2));

        ArrayList<CurrencyModel> all = helper.getCurrencyList(db);
        assertEquals(2, all.size());
        CurrencyModel usd = helper.getCurrencySelected("USD", db);
        assertEquals(3.25, usd.getConvertedRatio(), 1e-9);
        assertEquals(2, usd.getDecimalPoints());
        // EUR was never stored, so this expects the lookup to answer with a model whose ratio is
        // 1.0 rather than null.
        assertEquals(1.0, helper.getCurrencySelected("EUR", db).getConvertedRatio(), 1e-9);
    }
}
