/*
 * Drives the account screens of the app under Robolectric and checks that bad input is refused,
 * either on the device or by StubServer, before anything is created, and that Google sign-up and a
 * paid renewal reach the right screens. Each test runs between AppHost.boot and
 * AppHost.stopServer. It taps through HomeActivity with AppHost and the AccountSteps actions. It
 * then reads the outcome from two places: the UI (field errors, toasts, alerts, started
 * activities) and the records in StubServer's store. Tests that pay first make StubServer.billing
 * approve every charge.
 */
package com.travel.depkey.account;

import static com.travel.depkey.account.AccountSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.travel.depkey.AppHost;
import com.travel.depkey.HomeActivity;
import com.travel.depkey.R;
import com.travel.depkey.flight.activity.MemberShipPaxActivity;
import com.travel.depkey.login_register.RegisterWebActivity;
import com.travel.depkey.utilities.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import stubserver.StubServer;

/** The rules and error paths that the account jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {

    /**
     * Runs before every test. The tests log in as users they never create, so they depend on
     * whatever this boot puts into the server's store.
     */
    @Before
    public void boot() throws Exception {
        AppHost.boot();
    }

    /**
     * JUnit runs After methods even when a test fails, so the server is stopped after every test
     * and the next boot finds none running.
     */
    @After
    public void stop() {
        AppHost.stopServer();
    }

    /**
     * Returns the error text set on the view, or null when none is set, so assertEquals and
     * assertNull can compare it directly; the id must belong to a TextView or the cast throws.
     */
    private static String error(Activity activity, int id) {
        CharSequence error = ((TextView) activity.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    /**
     * The registration and login forms refuse an empty or wrong field on the spot; the server refuses an e-mail that
     * is taken, and a reset link for an e-mail that nobody registered.
     */
    @Test
    public void accountFormsRefuseMistakes() throws Exception {
        // The first tap on register, with the form still empty, meets only the terms check: the
        // alert shows before any field is validated.
        HomeActivity home = AppHost.home();
        AppHost.tap(home.findViewById(R.id.ll_register));
        AppHost.tap(home.findViewById(R.id.btnRegister));
        assertTrue(waitForDialog("Please accept the Terms and Conditions and the Privacy Policy"));
        closeDialog("Please accept the Terms and Conditions and the Privacy Policy");
        // With the terms ticked, one tap on the same empty form reports the missing title as a
        // toast, while first name and date of birth get inline errors.
        tick(home, R.id.cbTerms);
        AppHost.tap(home.findViewById(R.id.btnRegister));
        assertEquals("Please select a title", ShadowToast.getTextOfLatestToast());
        assertEquals("First name must have 2 to 25 characters", error(home, R.id.reg_fname));
        assertEquals("Please enter your date of birth", error(home, R.id.reg_dob));

        // Every field is valid except the confirmation, so only the confirmation field carries the
        // mismatch error.
        fillRegistration(home, "layla@example.com", "Sunny+Days1");
        type(home, R.id.reg_cpassword, "Sunny+Days2");
        AppHost.tap(home.findViewById(R.id.btnRegister));
        assertEquals("Passwords do not match", error(home, R.id.reg_cpassword));

        type(home, R.id.reg_cpassword, "Sunny+Days1");
        // The taken address is one the tests log in with elsewhere; only the server knows it, so
        // the error arrives after a round trip, hence the wait of up to ten seconds.
        type(home, R.id.reg_emailaddress, "omar@example.com");
        AppHost.tap(home.findViewById(R.id.btnRegister));
        assertTrue(AppHost.runUntil(() -> "This email address is already registered".equals(error(home, R.id.reg_emailaddress)), 10_000));
        // The refusal must leave no partial record and must not open the payment screen, so both
        // the store and the started-activity queue are checked.
        assertNull("nothing was created", StubServer.get().store.user("layla@example.com"));
        assertNull(AppHost.nextStartedActivity());

        AppHost.tap(home.findViewById(R.id.ll_login_btn));
        // The address has no dot after the at sign, so the form treats it as invalid. The password
        // is left empty, so one tap yields both inline errors.
        type(home, R.id.login_email, "sara@example");
        AppHost.tap(home.findViewById(R.id.btn_login));
        assertEquals("Please enter a valid email address", error(home, R.id.login_email));
        assertEquals("Please enter your password", error(home, R.id.login_password));
        // Runs the looper for half a second so that any request that had slipped out would have
        // had time to come back as the server's refusal alert.
        AppHost.run(500);
        assertNull("nothing was sent", alertWith("Incorrect email or password."));

        AppHost.tap(home.findViewById(R.id.txt_forgotpassword));
        type(home, R.id.edt_forgotemailid, "nobody@example.com");
        AppHost.tap(home.findViewById(R.id.btn_forgotsubmit));
        assertTrue(waitForDialog("This email address is not registered"));
    }

    /**
     * A Google account that is not registered is refused on the login tab, and signs up on the register tab; once its
     * membership is paid, the app logs in with the social account (its login type read back from where it was saved).
     */
    @Test
    public void googleSignUpThenLogsInWithItsSocialAccount() throws Exception {
        // Approves every charge, so the membership payment reached later succeeds.
        StubServer.billing = what -> true;
        HomeActivity home = AppHost.home();
        AppHost.tap(home.findViewById(R.id.ll_login));
        AppHost.tap(home.findViewById(R.id.ivGoogle));
        // The same sign-in result is reused for both attempts, so the login refusal and the later
        // sign-up concern the very same account.
        Intent data = googleResult("220331778", "noor@example.com", "Noor", "Saleh");
        // Hands the Google result back to home as the answer to the sign-in activity it just
        // started, as if the user had picked the account.
        shadowOf(home).receiveResult(AppHost.nextStartedActivity(), Activity.RESULT_OK, data);
        assertTrue(waitForDialog("This email address is not registered."));
        closeDialog("This email address is not registered.");

        AppHost.tap(home.findViewById(R.id.ll_register_btn));
        AppHost.tap(home.findViewById(R.id.ivGoogle));
        shadowOf(home).receiveResult(AppHost.nextStartedActivity(), Activity.RESULT_OK, data);
        // Waits up to fifteen seconds for the payment screen to start, because sign-up first goes
        // through the server.
        RegisterWebActivity payment = (RegisterWebActivity) AppHost.follow(RegisterWebActivity.class, 15_000);
        assertNotNull("the membership's payment page", payment);
        // Drives the payment web view to its end and returns the last address; the registration
        // callback with a MembershipUniqueId marks a completed payment.
        String end = AppHost.browse(payment.findViewById(R.id.wvContact));
        assertTrue(end, end.contains("/AppRegistration?MembershipUniqueId="));
        assertEquals("Your registration was successful", ShadowToast.getTextOfLatestToast());

        HomeActivity registered = (HomeActivity) AppHost.follow(HomeActivity.class, 5_000);
        assertTrue(AppHost.runUntil(() -> "Logout".equals(text(registered, R.id.tv_login_name)), 15_000));
        // The session behind the saved token belongs to the Google account's e-mail, so this login
        // used the social account and not a typed password.
        assertEquals("noor@example.com", StubServer.get().store.session(PreferenceUtils.getAccessToken(registered)).email);
        assertEquals("Noor Saleh", text(registered, R.id.tvNavName));
    }

    /**
     * A paid two-week renewal ends within the reminder window (RemainingPlanExpiryDays, 15): the home screen then
     * reminds the member once, and OK leads to the membership screen.
     */
    @Test
    public void paidShortRenewalBringsTheExpiryReminder() throws Exception {
        StubServer.billing = what -> true;
        HomeActivity home = AppHost.home();
        // This member's plan has already run out, which is why the home screen offers renewal
        // instead of the usual account details.
        login(home, "omar@example.com", "Travel456");
        assertEquals("Account expired", text(home, R.id.txt_account_expired));
        tick(home, R.id.cbTerms);
        AppHost.tap(home.findViewById(R.id.btnRenewal));
        RegisterWebActivity payment = (RegisterWebActivity) AppHost.follow(RegisterWebActivity.class, 15_000);
        String end = AppHost.browse(payment.findViewById(R.id.wvContact));
        // The renewal callback carries this member's own MembershipUniqueId, so the payment was
        // tied to the right account.
        assertTrue(end, end.contains("/AppRenewal?MembershipUniqueId=700102"));

        HomeActivity renewed = (HomeActivity) AppHost.follow(HomeActivity.class, 15_000);
        assertEquals("Your membership plan has been renewed", ShadowToast.getTextOfLatestToast());
        assertNotNull(alertWith("Membership expiring"));
        // The expiry date the app saved locally must match, character for character, the
        // PlanExpiryDate the server wrote for the renewal.
        String expiry = StubServer.get().store.user("omar@example.com").get("PlanExpiryDate").getAsString();
        assertEquals(expiry, PreferenceUtils.getMemberShipExpiry(renewed));
        closeDialog("Membership expiring");
        // OK on the reminder starts the membership screen; the started intent is read from the
        // queue and not from a live activity.
        assertEquals(MemberShipPaxActivity.class.getName(), AppHost.nextStartedActivity().getComponent().getClassName());

        // A fresh HomeActivity in the same run must not show the reminder again.
        AppHost.launch(new Intent(renewed, HomeActivity.class));
        assertFalse("once per run", dialogTexts().contains("Membership expiring"));
    }

    /**
     * Edit profile refuses an empty first name and keeps the date of birth within its bound, and the password change
     * refuses two different new passwords.
     */
    @Test
    public void profileFormsRefuseMistakes() throws Exception {
        HomeActivity home = AppHost.home();
        login(home, "sara@example.com", "Travel123");
        AppHost.tap(home.findViewById(R.id.ll_myprofile));
        AppHost.tap(home.findViewById(R.id.ll_edit_profile));
        assertTrue(AppHost.runUntil(() -> text(home, R.id.edt_fname).equals("Sara"), 10_000));
        // An emptied first name fails the 2-to-25-character rule on the device.
        type(home, R.id.edt_fname, "");
        AppHost.tap(home.findViewById(R.id.edit_profile));
        assertEquals("First name must have 2 to 25 characters", error(home, R.id.edt_fname));
        // Half a second is enough for a stray update to reach the server, so an unchanged
        // FirstName shows that nothing was sent.
        AppHost.run(500);
        assertEquals("Sara", StubServer.get().store.user("sara@example.com").get("FirstName").getAsString());

        // The date of birth goes up to twelve years before today: the day after is brought back to it.
        Calendar latest = Calendar.getInstance();
        // Calendar.MONTH is zero-based, as DatePickerDialog.updateDate expects, so the values pass
        // straight through. Adding one day rolls over month and year ends, so the day after a
        // month's last day is the next month's first day.
        latest.add(Calendar.YEAR, -12);
        Calendar dayAfter = (Calendar) latest.clone();
        dayAfter.add(Calendar.DAY_OF_MONTH, 1);
        pickDate(home, R.id.edt_dob, dayAfter.get(Calendar.YEAR), dayAfter.get(Calendar.MONTH), dayAfter.get(Calendar.DAY_OF_MONTH));
        // The expected text is the bound itself in dd/MM/yyyy with English digits; the field must
        // show this and not the picked day after.
        assertEquals(new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(latest.getTime()), text(home, R.id.edt_dob));

        AppHost.tap(home.findViewById(R.id.ll_myprofile));
        AppHost.tap(home.findViewById(R.id.ll_change_password));
        type(home, R.id.edt_new_pass, "Sunrise456");
        type(home, R.id.edt_c_pass, "Sunrise457");
        AppHost.tap(home.findViewById(R.id.change_password));
        // The mismatch shows only after a wait, and the stored password stays Travel123, so the
        // mismatched change never reached the server.
        assertTrue(AppHost.runUntil(() -> "Passwords do not match".equals(error(home, R.id.edt_c_pass)), 10_000));
        assertEquals("Travel123", StubServer.get().store.user("sara@example.com").get("Password").getAsString());
    }
}
