package com.travel.depkey;

import android.app.Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.List;

/**
 * The start (not a test; run it with {@code mvn test -Dtest=StartApp}): starts the stand-in server, launches the
 * launcher activity that the manifest names, lets the clock run until the splash hands over, then prints the
 * activity shown with its visible texts and saves a screenshot under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-mdpi")
public class StartApp {

    @After
    public void stopServer() {
        AppHost.stopServer();
    }

    @Test
    public void start() throws Exception {
        AppHost.boot();
        Activity splash = AppHost.launchLauncher();
        System.out.println("Launched " + splash.getClass().getName());
        Activity shown = AppHost.follow(HomeActivity.class, 60_000);
        if (shown == null) {
            shown = splash;
        }
        // Let the screen's own loads arrive, until its texts stop changing.
        List<String> texts = AppHost.visibleTexts(shown.getWindow().getDecorView());
        for (int i = 0; i < 30; i++) {
            AppHost.run(1000);
            List<String> now = AppHost.visibleTexts(shown.getWindow().getDecorView());
            if (now.equals(texts) && i >= 3) {
                break;
            }
            texts = now;
        }
        File png = AppHost.screenshot(shown, "start-screen.png");
        System.out.println("Shown: " + shown.getClass().getName());
        for (String text : texts) {
            System.out.println("  | " + text);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
