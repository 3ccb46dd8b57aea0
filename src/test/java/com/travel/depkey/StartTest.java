package com.travel.depkey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.travel.depkey.Currency.CurrencyModel;
import com.travel.depkey.Currency.DbHelper;
import com.travel.depkey.Sports.fragment.SportsFragment;
import com.travel.depkey.common_api.IpBasedSettings;
import com.travel.depkey.flight.fragment.FlightFragment;
import com.travel.depkey.hotel.HotelFragment;
import com.travel.depkey.utilities.InternalStorage;
import com.travel.depkey.utilities.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** C1 and C2: from the launcher to the home screen, its offers and deals, and its tiles. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void boot() throws Exception {
        // Boot also clears the app's static database helpers and flags, so each test starts
        // without the previous test's state.
        AppHost.boot();
    }

    @After
    public void stop() {
        AppHost.stopServer();
    }

    private static CurrencyModel rate(String code, double ratio) {
        CurrencyModel model = new CurrencyModel();
        model.setCurrencyCode(code);
        model.setConvertedRatio(ratio);
        return model;
    }

    /**
     * Scans the whole stored list instead of looking up one code, and returns -1 when the code is
     * absent. A missing rate then fails the 3.25 assertion as a plain value mismatch.
     */
    private static double ratio(String code) {
        DbHelper helper = DbHelper.getInstance(RuntimeEnvironment.getApplication());
        for (CurrencyModel model : helper.getCurrencyList(helper.getReadableDatabase())) {
            if (model.getCurrencyCode().equals(code)) {
                return model.getConvertedRatio();
            }
        }
        return -1;
    }

    @Test
    public void launchReachesHomeWithTheServersCurrencyRates() throws Exception {
        HomeActivity home = AppHost.home();

        assertNotNull("the splash hands over to the home screen", home);
        assertEquals(3.25, ratio("USD"), 1e-9);
        // The launch is expected to leave exactly 13 rates in the table, with KWD saved as the
        // chosen currency.
        assertEquals(13, DbHelper.getInstance(home).getCurrencyList(DbHelper.getInstance(home).getReadableDatabase()).size());
        assertEquals("KWD", PreferenceUtils.getCurrency(home));
    }

    @Test
    public void ratesOlderThanADayAreLoadedAgain() throws Exception {
        // Plants stale data in both internal storage (under "Currency") and the database, all at
        // 9.99. The update time is set 2 × 86,400,000 = 172,800,000 ms back, more than a day old.
        // Only a fresh load can turn USD back into 3.25.
        ArrayList<CurrencyModel> stale = new ArrayList<>();
        for (String code : new String[]{"KWD", "USD", "EUR", "GBP", "SAR"}) {
            stale.add(rate(code, 9.99));
        }
        InternalStorage.writeObject(RuntimeEnvironment.getApplication(), "Currency", stale);
        DbHelper helper = DbHelper.getInstance(RuntimeEnvironment.getApplication());
        helper.setCurrencyValue(helper.getWritableDatabase(), rate("USD", 9.99));
        PreferenceUtils.setCurrencyUpdateTime(RuntimeEnvironment.getApplication(), System.currentTimeMillis() - 2 * 86400000L);

        assertNotNull(AppHost.home());
        assertEquals(3.25, ratio("USD"), 1e-9);
    }

    @Test
    public void aLocationFixBringsTheNearestCountrysSettingsForTheFlightForm() throws Exception {
        SplashActivity splash = (SplashActivity) AppHost.launchLauncher();
        // Gives the splash a second of clock before the location lookup is called by hand.
        AppHost.run(1000);

        // What the splash does with a location fix (this host has none): near Dubai.
        new IpBasedSettings(splash, "25.1", "55.3", "127.0.0.1").ipcallMethod();

        assertEquals("DXB", PreferenceUtils.getIPBasedCode(splash));
        assertEquals("Dubai", PreferenceUtils.getipBaseName_En(splash).trim());
    }

    @Test
    public void homeShowsOffersAndDealsAndItsTilesOpenTheSearchForms() throws Exception {
        HomeActivity home = AppHost.home();
        View root = home.getWindow().getDecorView();
        // Waits up to 20 seconds of real time, re-reading the visible texts on each 50 ms step
        // until both server items appear.
        assertTrue("offers and deals from the server", AppHost.runUntil(() -> {
            List<String> texts = AppHost.visibleTexts(root);
            return texts.contains("Istanbul city break") && texts.contains("KWI - DXB");
        }, 20_000));

        // Each row pairs the "Fragment" extra that the tile's intent must carry with the view id's
        // resource name. The entry at the same index in forms is the fragment expected in
        // frame_container.
        String[][] tiles = {{"Flight", "ll_flight"}, {"Hotel", "ll_hotel"}, {"Sports", "llSports"}};
        Class<?>[] forms = {FlightFragment.class, HotelFragment.class, SportsFragment.class};
        for (int i = 0; i < tiles.length; i++) {
            int id = home.getResources().getIdentifier(tiles[i][1], "id", home.getPackageName());
            AppHost.tap(root.findViewById(id));
            // Robolectric only records the started intent, so the test launches it by hand to see
            // which form MainActivity shows.
            Intent intent = AppHost.nextStartedActivity();
            assertEquals(tiles[i][0], intent.getStringExtra("Fragment"));
            MainActivity search = (MainActivity) AppHost.launch(intent);
            AppHost.run(500);
            Fragment form = search.getSupportFragmentManager().findFragmentById(R.id.frame_container);
            assertTrue(forms[i].getSimpleName() + " shown", forms[i].isInstance(form));
        }
    }
}
