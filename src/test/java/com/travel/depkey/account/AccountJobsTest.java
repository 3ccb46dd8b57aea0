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
import android.view.View;

import com.facebook.FacebookActivity;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.travel.depkey.AppHost;
import com.travel.depkey.HomeActivity;
import com.travel.depkey.R;
import com.travel.depkey.login_register.RegisterWebActivity;
import com.travel.depkey.myprofile.MemberShipFragment;
import com.travel.depkey.utilities.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

/** The account jobs from the home screen: C4 login, C5 registration, C6 renewal, C7 social login, C22 logout. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Before
    public void boot() throws Exception {
        AppHost.boot();
    }

    @After
    public void stop() {
        AppHost.stopServer();
    }

    /** C4: a wrong password is refused, the reset link is sent, then the right password logs the member in. */
    @Test
    public void emailLoginAndForgotPassword() throws Exception {
        HomeActivity home = AppHost.home();
        assertEquals("Login", text(home, R.id.tv_login_name));
        AppHost.tap(home.findViewById(R.id.ll_login));

        type(home, R.id.login_email, "sara@example.com");
        type(home, R.id.login_password, "Travel12");
        AppHost.tap(home.findViewById(R.id.btn_login));
        assertTrue(waitForDialog("Incorrect email or password."));
        assertFalse(PreferenceUtils.isLogined(home));
        closeDialog("Incorrect email or password.");

        AppHost.tap(home.findViewById(R.id.txt_forgotpassword));
        type(home, R.id.edt_forgotemailid, "sara@example.com");
        AppHost.tap(home.findViewById(R.id.btn_forgotsubmit));
        assertTrue(waitForDialog("A link to reset your password has been sent to your email address"));
        closeDialog("A link to reset your password has been sent to your email address");

        home = (HomeActivity) AppHost.follow(HomeActivity.class, 10_000);
        login(home, "sara@example.com", "Travel123");
        List<String> bar = Arrays.asList("Home", "My Booking", "Offers", "My Profile", "Logout");
        assertEquals(bar, AppHost.visibleTexts(home.findViewById(R.id.ll_bottom_bar)));

        AppHost.tap(home.findViewById(R.id.ll_home));
        assertEquals(bar, AppHost.visibleTexts(home.findViewById(R.id.ll_bottom_bar)));
        assertEquals("Sara Ahmed", text(home, R.id.tvNavName));
        assertEquals("700101", text(home, R.id.txtMemberId));
    }

    /**
     * C5: from the login form's Register tab, the form is filled in, the user is created and the membership's payment
     * page opens; it answers unpaid and the app says the transaction failed.
     */
    @Test
    public void registrationGoesToTheUnpaidPaymentPage() throws Exception {
        HomeActivity home = AppHost.home();
        AppHost.tap(home.findViewById(R.id.ll_login));
        AppHost.tap(home.findViewById(R.id.ll_register_btn));
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_register_tab).getVisibility());
        assertTrue(AppHost.runUntil(() -> AppHost.visibleTexts(home.findViewById(R.id.llRenewalList)).contains("2 Weeks"), 10_000));

        fillRegistration(home, "layla@example.com", "Sunny+Days1");
        tick(home, R.id.cbTerms);
        AppHost.tap(home.findViewById(R.id.btnRegister));

        RegisterWebActivity payment = (RegisterWebActivity) AppHost.follow(RegisterWebActivity.class, 15_000);
        assertNotNull("the payment page opens", payment);
        assertNotNull("the user is created", StubServer.get().store.user("layla@example.com"));
        AppHost.browse(payment.findViewById(R.id.wvContact));
        assertEquals("The transaction failed. Please try again.", ShadowToast.getTextOfLatestToast());
        HomeActivity after = (HomeActivity) AppHost.follow(HomeActivity.class, 5_000);
        assertEquals("Login", text(after, R.id.tv_login_name));
    }

    /**
     * C6: an expired member logs in and gets the renewal panel with the stand-in's plans; renewing goes to the
     * payment page, which answers unpaid, so the membership stays expired, as MemberShipFragment then shows.
     */
    @Test
    public void expiredMembershipRenewalGoesToTheUnpaidPaymentPage() throws Exception {
        HomeActivity home = AppHost.home();
        login(home, "sara@example.com", "Travel123");
        assertEquals(View.VISIBLE, home.findViewById(R.id.llExpiryRenewal).getVisibility());
        assertEquals("Account expired", text(home, R.id.txt_account_expired));
        assertEquals("Your membership expired on 15 Oct, 2026 and must be renewed.", text(home, R.id.txt_expired_date));
        List<String> plans = AppHost.visibleTexts(home.findViewById(R.id.llRenewalList));
        assertEquals(List.of("2 Weeks", "KWD 3.000", "1 Month", "KWD 5.000", "1 Year", "KWD 25.000"), plans);

        tick(home, R.id.cbTerms);
        AppHost.tap(home.findViewById(R.id.btnRenewal));
        payUnpaid();
        home = (HomeActivity) AppHost.follow(HomeActivity.class, 5_000);

        AppHost.tap(home.findViewById(R.id.ll_myprofile));
        AppHost.tap(home.findViewById(R.id.llRenewalPlan));
        HomeActivity profile = home;
        assertTrue(AppHost.runUntil(() -> AppHost.visibleTexts(profile.findViewById(R.id.llRenewalList)).contains("1 Year"), 10_000));
        assertEquals("Account expired", text(home, R.id.txt_account_expired));
        tick(home, R.id.cbTerms);
        AppHost.tap(home.findViewById(R.id.llRenewel_btn));
        payUnpaid();
        assertEquals("15/10/2026 09:00 AM", PreferenceUtils.getMemberShipExpiry(home));
    }

    /** The membership payment page opens and, unpaid, ends with the app's failure message. */
    private static void payUnpaid() throws Exception {
        RegisterWebActivity payment = (RegisterWebActivity) AppHost.follow(RegisterWebActivity.class, 15_000);
        assertNotNull("the payment page opens", payment);
        String end = AppHost.browse(payment.findViewById(R.id.wvContact));
        assertTrue(end, end.contains("/AppPaymentRetry?MembershipUniqueId="));
        assertEquals("The transaction failed. Please try again.", ShadowToast.getTextOfLatestToast());
    }

    /**
     * C7: each social button reaches its SDK (Facebook and Google real, Twitter the stand-in, which has no service).
     * The user leaves Facebook's screen; Google's sign-in result for a registered member follows SocialLogin to the
     * token and, the membership being expired, to MemberShipFragment.
     */
    @Test
    public void socialButtonsReachTheirSdksAndAGoogleResultLogsIn() throws Exception {
        HomeActivity home = AppHost.home();
        AppHost.tap(home.findViewById(R.id.ll_login));

        AppHost.tap(home.findViewById(R.id.ivFacebook));
        Intent facebook = AppHost.nextStartedActivity();
        assertEquals(FacebookActivity.class.getName(), facebook.getComponent().getClassName());
        shadowOf(home).receiveResult(facebook, Activity.RESULT_CANCELED, null);
        AppHost.tap(home.findViewById(R.id.ivTwitter));
        assertNull(AppHost.nextStartedActivity());
        AppHost.tap(home.findViewById(R.id.ivGoogle));
        Intent signIn = AppHost.nextStartedActivity();
        assertEquals(SignInHubActivity.class.getName(), signIn.getComponent().getClassName());

        shadowOf(home).receiveResult(signIn, Activity.RESULT_OK, googleResult("104857362915", "sara@example.com", "Sara", "Ahmed"));
        HomeActivity shown = home;
        assertTrue(AppHost.runUntil(() -> shown.getSupportFragmentManager().findFragmentById(R.id.ll_main_container) instanceof MemberShipFragment, 15_000));
        AppHost.run(500);
        assertEquals("Logout", text(home, R.id.tv_login_name));
        assertEquals("Account expired", text(home, R.id.txt_account_expired));
    }

    /**
     * C22: Logout on the bar, and later Logout on My profile, each get a guest token, and the home screen offers
     * login and registration again.
     */
    @Test
    public void logoutFromTheBarAndFromMyProfile() throws Exception {
        HomeActivity home = AppHost.home();
        login(home, "omar@example.com", "Travel456");
        AppHost.tap(home.findViewById(R.id.ll_login));
        home = (HomeActivity) AppHost.follow(HomeActivity.class, 15_000);
        assertLoggedOut(home);

        login(home, "omar@example.com", "Travel456");
        AppHost.tap(home.findViewById(R.id.ll_myprofile));
        AppHost.tap(home.findViewById(R.id.ll_my_prof_logout));
        assertLoggedOut((HomeActivity) AppHost.follow(HomeActivity.class, 15_000));
    }

    private static void assertLoggedOut(HomeActivity home) {
        assertEquals("Login", text(home, R.id.tv_login_name));
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_register).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.ll_myprofile).getVisibility());
        assertNull("a guest token", StubServer.get().store.session(PreferenceUtils.getAccessToken(home)).email);
    }
}
