/*
 * Covers the jobs of a logged-in member against StubServer: the profile and its photo, edit
 * profile and password changes, the form surviving an activity rebuild, and renewal of an expired
 * token. Before each test, HomeActivity is opened and sara is logged in; the activity is kept in
 * the home field, which the rebuild test replaces. The photo test supplies the device gallery. It
 * writes a PNG, registers Gallery under MediaStore's authority so lookups of the chosen URI find
 * that file, and registers an input stream for the URI. It then checks that the bytes served from
 * the uploaded photo's address equal the file.
 */
package com.travel.depkey.account;

import static com.travel.depkey.account.AccountSteps.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.travel.depkey.AppHost;
import com.travel.depkey.HomeActivity;
import com.travel.depkey.R;
import com.travel.depkey.receiver.AlarmReceiver;
import com.travel.depkey.utilities.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import stubserver.StubServer;

/** The logged-in member's jobs: C8 my profile and its photo, C9 edit profile and password, C19 token expiry. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    /** The device's gallery: one picture, as MediaStore lists it (its file in the DATA column). */
    public static class Gallery extends ContentProvider {
        /**
         * Read by every query, so the test sets it before registering the provider and before
         * handing the chosen URI to the app; left null, query would throw.
         */
        static File picture;

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded, so Robolectric can register it.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.DATA});
            cursor.addRow(new Object[]{1, picture.getAbsolutePath()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * The lambdas passed to runUntil read this field each time they run, so after it is reassigned
     * to the recreated activity they check the new instance.
     */
    private HomeActivity home;

    @Before
    public void boot() throws Exception {
        AppHost.boot();
        home = AppHost.home();
        // Each test starts already logged in, so a login failure shows up here as an
        // AssertionError listing the alert texts.
        login(home, "sara@example.com", "Travel123");
    }

    @After
    public void stop() {
        AppHost.stopServer();
    }

    private void openProfile() {
        AppHost.tap(home.findViewById(R.id.ll_myprofile));
        // The e-mail appears only once the profile has loaded from the server, so waiting for it
        // keeps later reads from seeing an empty screen.
        assertTrue(AppHost.runUntil(() -> text(home, R.id.tvemail).equals("sara@example.com"), 10_000));
    }

    /** C8: the profile shows the traveller; a picture chosen from the gallery is uploaded and becomes the photo. */
    @Test
    public void myProfileShowsTheTravellerAndUploadsAPhoto() throws Exception {
        openProfile();
        assertEquals("Sara Ahmed", text(home, R.id.tvfullname));
        assertEquals("Nationality - KUWAIT - KW", text(home, R.id.tvcountry));
        assertEquals("Member ID: 700101", text(home, R.id.txtmemberId));

        // Grants the camera and storage permissions up front, so choosing a photo goes straight to
        // the gallery instead of stopping at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        AppHost.tap(home.findViewById(R.id.iv_cover));
        AppHost.tap(home.findViewById(R.id.iv_profile_pic));
        // The choice list is the newest dialog; item 0 is the entry that starts ACTION_PICK, as
        // the next assertion shows.
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        choice.getListView().performItemClick(null, 0, 0);
        AppHost.run(300);
        Intent pick = AppHost.nextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        File picture = new File(home.getCacheDir(), "beach.png");
        // A 40 by 30 image with one coloured pixel gives the file definite content for the byte
        // comparison at the end.
        BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        image.setRGB(5, 5, 0x3366cc);
        ImageIO.write(image, "png", picture);
        // The picture is set before the provider is registered, because query reads it on the
        // app's first lookup.
        Gallery.picture = picture;
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        Uri chosen = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1");
        // Opening the chosen URI through the content resolver yields the file's bytes, which is
        // what gets uploaded.
        shadowOf(home.getContentResolver()).registerInputStream(chosen, new FileInputStream(picture));
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(chosen));

        assertTrue(AppHost.runUntil(() -> "Your profile has been updated".equals(ShadowToast.getTextOfLatestToast()), 15_000));
        // The camera icon must no longer be visible once the photo replaces it.
        assertNotEquals("the camera icon makes way for the photo", View.VISIBLE, home.findViewById(R.id.iv_profile_pic).getVisibility());
        // the profile now loads its photo from the address the upload gave it
        String photo = StubServer.get().store.user("sara@example.com").get("ProfileImg").getAsString();
        try (InputStream served = new URL(photo).openStream()) {
            // Equal bytes show that the served photo is the uploaded file itself, not a re-encoded
            // copy.
            assertArrayEquals(Files.readAllBytes(picture.toPath()), served.readAllBytes());
        }
    }

    /** C9: a changed last name and mobile number are saved and shown again; then the password is changed, twice. */
    @Test
    public void editProfileAndChangePassword() throws Exception {
        openProfile();
        AppHost.tap(home.findViewById(R.id.ll_edit_profile));
        assertTrue(AppHost.runUntil(() -> text(home, R.id.edt_fname).equals("Sara"), 10_000));
        type(home, R.id.edt_lname, "Haddad");
        type(home, R.id.edt_Mobileno, "55577788");
        AppHost.tap(home.findViewById(R.id.edit_profile));
        assertTrue(AppHost.runUntil(() -> "Your profile has been updated".equals(ShadowToast.getTextOfLatestToast()), 10_000));
        // The full name on the profile updates only after the saved data comes back, so the new
        // last name shows the round trip completed.
        assertTrue(AppHost.runUntil(() -> text(home, R.id.tvfullname).equals("Sara Haddad"), 10_000));
        assertEquals("Nationality - KUWAIT - KW", text(home, R.id.tvcountry));

        AppHost.tap(home.findViewById(R.id.ll_change_password));
        // The password form fills in the logged-in member's e-mail itself.
        assertEquals("sara@example.com", text(home, R.id.edt_emailid));
        type(home, R.id.edt_new_pass, "Sunrise456");
        type(home, R.id.edt_c_pass, "Sunrise456");
        AppHost.tap(home.findViewById(R.id.change_password));
        assertTrue(AppHost.runUntil(() -> "Your password has been changed.".equals(ShadowToast.getTextOfLatestToast()), 10_000));
        // A successful change clears the new-password field, so the second change starts from
        // empty fields.
        assertEquals("", text(home, R.id.edt_new_pass));
        // A second change in the same session sends the first new password as the current one.
        type(home, R.id.edt_new_pass, "Sunset789");
        type(home, R.id.edt_c_pass, "Sunset789");
        AppHost.tap(home.findViewById(R.id.change_password));
        // The stored password moves to the newest value only if the server accepted the current
        // one, so this confirms the first change's password was sent as current.
        assertTrue(AppHost.runUntil(() -> "Sunset789".equals(StubServer.get().store.user("sara@example.com").get("Password").getAsString()), 10_000));
        assertEquals("Your password has been changed.", ShadowToast.getTextOfLatestToast());
        // A change left before the server's first reply sends nothing.
        type(home, R.id.edt_new_pass, "Moonrise321");
        type(home, R.id.edt_c_pass, "Moonrise321");
        // Clicks directly and goes back at once, leaving the screen before any reply. Two seconds
        // later the stored password must still be the previous one.
        home.findViewById(R.id.change_password).performClick();
        home.onBackPressed();
        AppHost.run(2000);
        assertEquals("Sunset789", StubServer.get().store.user("sara@example.com").get("Password").getAsString());
    }

    /**
     * C9 rebuilt by the system, e.g. on rotation: home takes the screen over, and the form's late reply finds no form
     * to fill. With a photo choice opened and left, home keeps showing the form, and it is still the edit-profile form.
     */
    @Test
    public void editProfileRebuiltBySystem() throws Exception {
        openProfile();
        AppHost.tap(home.findViewById(R.id.ll_edit_profile));
        assertTrue(AppHost.runUntil(() -> text(home, R.id.edt_fname).equals("Sara"), 10_000));
        // Rebuilds the activity as the system would on rotation while the edit form is open. After
        // two seconds the flight view must be visible, so home has taken the screen back.
        home = AppHost.recreate(home);
        AppHost.run(2000);
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_flight).getVisibility());

        openProfile();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        AppHost.tap(home.findViewById(R.id.iv_cover));
        AppHost.tap(home.findViewById(R.id.iv_profile_pic));
        // Dismisses the photo choice without picking anything, so no result ever comes back to the
        // activity.
        ShadowDialog.getLatestDialog().dismiss();
        AppHost.tap(home.findViewById(R.id.ll_edit_profile));
        assertTrue(AppHost.runUntil(() -> text(home, R.id.edt_fname).equals("Sara"), 10_000));
        home = AppHost.recreate(home);
        // After this rebuild the edit form stays on screen and is filled again with the member's
        // first name.
        assertTrue(AppHost.runUntil(() -> text(home, R.id.edt_fname).equals("Sara"), 10_000));
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_edit_pro).getVisibility());
    }

    /**
     * C19: a token that has run out gets a 401 from the stand-in; the app says the session expired and, on OK, logs
     * the member in again with a new token. The alarm's refresh then renews it once more.
     */
    @Test
    public void expiredTokenIsRenewedAndRefreshed() throws Exception {
        AppHost.tap(home.findViewById(R.id.ll_home));
        String old = PreferenceUtils.getAccessToken(home);
        // Marks the current token as expired in the server's store, so the next authorised request
        // is refused.
        StubServer.get().store.expire(old);

        AppHost.tap(home.findViewById(R.id.ll_myprofile));
        assertTrue(waitForDialog("Your session has expired. Please log in again."));
        // The alert's title is read from all visible dialog texts, since alertWith matches a
        // single text.
        assertTrue(dialogTexts().contains("Session expired"));
        closeDialog("Your session has expired. Please log in again.");
        HomeActivity again = (HomeActivity) AppHost.follow(HomeActivity.class, 5_000);
        // The renewed login stores a new token; waiting for it to differ from the old one confirms
        // a fresh session and not a reused one.
        assertTrue(AppHost.runUntil(() -> !old.equals(PreferenceUtils.getAccessToken(again)), 10_000));
        String renewed = PreferenceUtils.getAccessToken(again);
        assertEquals("sara@example.com", StubServer.get().store.session(renewed).email);
        // Gives the bar time to update after the new login before checking that it offers logout.
        AppHost.run(500);
        assertEquals("Logout", text(again, R.id.tv_login_name));

        // Calls the receiver directly with an empty intent, as the alarm would. The token must
        // change once more and still belong to the same member.
        new AlarmReceiver().onReceive(again, new Intent());
        assertTrue(AppHost.runUntil(() -> !renewed.equals(PreferenceUtils.getAccessToken(again)), 10_000));
        assertEquals("sara@example.com", StubServer.get().store.session(PreferenceUtils.getAccessToken(again)).email);
    }
}
