/*
 * Hosts the app's main screen. It has a bottom bar of tabs, and each tap either swaps a fragment
 * into the single container R.id.ll_main_container or opens MyBookingActivity. The activity also
 * acts as the listener for those fragments and for the login and logout helpers. onCreate does one
 * of two things: if CommonFunctions.updateApp is set, it blocks the app with a forced-update
 * dialog; otherwise it checks the stored membership expiry, syncs the bar with the login state,
 * and replays a login after registration. onResume then refreshes the bar and puts MainFragment
 * back in the container. Login state lives in PreferenceUtils, and the login tab's label text
 * doubles as the switch between logging in and logging out.
 */
package com.travel.depkey;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.Task;
import com.travel.depkey.flight.activity.MemberShipPaxActivity;
import com.travel.depkey.flight.helper.LogoutUser;
import com.travel.depkey.home.MainFragment;
import com.travel.depkey.home.NotificationFragment;
import com.travel.depkey.home.OffersFragment;
import com.travel.depkey.mybooking.FlightBookingFragment;
import com.travel.depkey.mybooking.HotelBookingFragment;
import com.travel.depkey.mybooking.ManageBookingFragment;
import com.travel.depkey.mybooking.MyBookingActivity;
import com.travel.depkey.mybooking.SportBookingFragment;
import com.travel.depkey.mybooking.ViewBookingFragment;
import com.travel.depkey.myprofile.EditProfileFragment;
import com.travel.depkey.myprofile.LoginFragment;
import com.travel.depkey.myprofile.MyProfileFragment;
import com.travel.depkey.sync.SyncUtils;
import com.travel.depkey.utilities.Authetications;
import com.travel.depkey.utilities.CommonFunctions;
import com.travel.depkey.utilities.CustomTextView;
import com.travel.depkey.utilities.IsLoginCompleted;
import com.travel.depkey.utilities.PreferenceUtils;
import com.travel.depkey.utilities.SocialLogin;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the callback interfaces of the fragments and helpers it hosts. Each callback either
 * replaces the fragment in the container, starts a new HomeActivity on top, or refreshes the
 * bottom bar through checkLogin.
 */
public class HomeActivity extends BaseActivity implements ManageBookingFragment.BookingClickEvent, MyProfileFragment.MyProfileOnclick, EditProfileFragment.EditProfileOnclick,
        FlightBookingFragment.OnFragmentInteractionListener, HotelBookingFragment.OnFragmentInteractionListener, SportBookingFragment.OnFragmentInteractionListener,
        LoginFragment.ClickEvent, LogoutUser.LogoutCompleted, Authetications.Callback, IsLoginCompleted, ManageBookingFragment.ManageBookingOnclick {

    private final Boolean exit = false;
    private final boolean doubleBackToExitPressedOnce = false;
    @BindView(R.id.ll_home)
    LinearLayout ll_home;
    @BindView(R.id.ll_mybooking)
    LinearLayout ll_mybooking;
    @BindView(R.id.ll_myprofile)
    LinearLayout ll_myprofile;
    @BindView(R.id.ll_login)
    LinearLayout ll_login;
    /**
     * Taken from the intent extra "fromRegister". When it is true in onCreate, the saved
     * registration credentials or the saved social-login bundle are used to log in without user
     * input.
     */
    boolean fromRegister = false;
    String fromProfile = "0";
    boolean ranBefore = false;

    /**
     * Static, so it outlives a single instance and is shared by all of them. onCreate and onResume
     * both assign it, which means it points at whichever HomeActivity came to the front most
     * recently.
     */
    public static Activity activity;

    /**
     * Its text serves as the login state for onLoginlick. checkLogin and logoutUser switch it
     * between R.string.login and R.string.logout.
     */
    @BindView(R.id.tv_login_name)
    CustomTextView txtLogin;

    /**
     * With clearTask set, FLAG_ACTIVITY_CLEAR_TASK together with NEW_TASK empties the existing
     * task, so this activity becomes its only entry; NEW_TASK also lets a non-activity Context
     * start it. Without clearTask, the plain intent adds another instance on top of whatever is
     * already there.
     */
    public static void start(Context activity, boolean clearTask) {
        Intent intent = new Intent(activity, HomeActivity.class);
        if (clearTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                    Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        activity.startActivity(intent);
    }

    /**
     * Uses the most recently created or resumed HomeActivity. It is null until the first onCreate has run.
     */
    public static void logoutUsers() {
        // The helper receives the static activity rather than an instance passed in, so logout can
        // be started from code that has no HomeActivity reference.
        LogoutUser lUser = new LogoutUser(activity);
        lUser.execute();
    }

    /**
     * Logs one line per signing certificate of the installed package: the Base64 text of its
     * digest under the JDK algorithm name "SHA". A 20-byte digest becomes 28 Base64 characters,
     * and flag 0 (DEFAULT) appends a newline. Every exception is logged and swallowed, so onCreate
     * always continues.
     */
    public static void printHashKey(Context context) {
        try {
            final PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                // A new digest is created for each signature, so each logged key covers only that
                // certificate's bytes.
                final MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                final String hashKey = new String(Base64.encode(md.digest(), 0));
                Log.i("HomeActivity", "printHashKey() Hash Key: " + hashKey);
            }
        } catch (final NoSuchAlgorithmException e) {
            Log.e("HomeActivity", "printHashKey()", e);
        } catch (final Exception e) {
            Log.e("HomeActivity", "printHashKey()", e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, because the platform
        // rejects feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Runs before setContentView, so the layout is inflated only after the locale has been
        // applied.
        SplashActivity.loadLocale(HomeActivity.this);
        setContentView(R.layout.activity_home);
        activity = this;
        CommonFunctions.loadAssets(HomeActivity.this);
        // Binding has to follow setContentView, because ButterKnife looks up the @BindView ids in
        // the inflated layout. checkLogin below relies on ll_login and txtLogin already being
        // bound.
        ButterKnife.bind(this);

        printHashKey(HomeActivity.this);
        // When the update flag is set, this branch shows only a blocking dialog and skips the
        // expiry check, the login sync and the post-registration login. The dialog cannot be
        // cancelled, so its two buttons are the only way out, and both call finishAffinity.
        if (CommonFunctions.updateApp) {

            AlertDialog.Builder build = new AlertDialog.Builder(HomeActivity.this);
            build.setTitle("New update available");
            build.setMessage("New version of application is availabale, please update application to continue..");

            build.setPositiveButton(getResources().getString(R.string.ok), (dialog, which) -> {

                final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                try {
                    // finishAffinity finishes this activity and the ones below it in the task, yet
                    // the store intent is still started from it while it finishes. The market:
                    // scheme is tried first. If no app handles it, the ActivityNotFoundException
                    // falls back to the web store page.
                    finishAffinity();
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (android.content.ActivityNotFoundException anfe) {
                    finishAffinity();
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }

            });
            build.setNegativeButton(getResources().getString(R.string.error_no_internet_close_app), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    finishAffinity();
                }
            });
            build.setCancelable(false);
            build.show();
        } else {

            // Example: stored expiry days "7" and a date difference of "5" give 7 >= 5, so the
            // renewal dialog opens, whereas "10" remaining would not. A null difference leaves
            // remainingDays at 0, which skips the dialog. Both values must be integer text, since
            // Integer.parseInt throws NumberFormatException otherwise.
            if (PreferenceUtils.isLogined(HomeActivity.this)) {
                if (CommonFunctions.getDateDifference(PreferenceUtils.getMemberShipExpiry(HomeActivity.this)) != null)
                    remainingDays = Integer.parseInt(CommonFunctions.getDateDifference(PreferenceUtils.getMemberShipExpiry(HomeActivity.this)));
                int expiryDays = Integer.parseInt(PreferenceUtils.getExpiryDays(HomeActivity.this));
                // The static alert flag keeps the renewal dialog from reappearing once either of
                // its buttons has been tapped.
                if (!alert) {
                    if (remainingDays>0) {
                        if (expiryDays >= remainingDays)
                            showAlertBooking();
                    }
                }
            }

            // Syncs the bar's login, profile and register items with the stored login flag before
            // any automatic login below can change it.
            checkLogin();

            if (getIntent().getExtras() != null) {
                fromRegister = getIntent().getBooleanExtra("fromRegister", false);
            }
            // Both branches pass this activity to the helper, which implements
            // Authetications.Callback and IsLoginCompleted; onLogin and isLoginCompleted below
            // store the results. A social login replays the bundle saved earlier instead of the
            // email and password.
            if (fromRegister && !PreferenceUtils.isSocialLogin(HomeActivity.this)) {
                Authetications auth = new Authetications(this, HomeActivity.this);
                auth.login(PreferenceUtils.getRegisterEmail(HomeActivity.this), PreferenceUtils.getRegisterPassword(HomeActivity.this));

            } else if (fromRegister && PreferenceUtils.isSocialLogin(HomeActivity.this)) {
                SocialLogin auth = new SocialLogin(this, HomeActivity.this);
                Bundle bundle = PreferenceUtils.getSocialLoginBundle(HomeActivity.this);
                auth.login(bundle);
            }
        }
    }

    /**
     * Mirrors the stored login state in the bottom bar. When logged in, it shows My Profile,
     * labels the login item R.string.logout and hides Register. When logged out, it hides My
     * Profile, shows Register and labels the item R.string.login. The login item stays visible
     * either way.
     */
    private void checkLogin() {
        if (PreferenceUtils.isLogined(getApplicationContext())) {
            ll_login.setVisibility(View.VISIBLE);
            txtLogin.setText(R.string.logout);

            findViewById(R.id.ll_myprofile).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_register).setVisibility(View.GONE);
        } else {
            findViewById(R.id.ll_login).setVisibility(View.VISIBLE);
            txtLogin.setText(R.string.login);
            findViewById(R.id.ll_myprofile).setVisibility(View.GONE);
            findViewById(R.id.ll_register).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Queries the Play Core update manager asynchronously. The dialog appears only when the query
     * succeeds and reports UPDATE_AVAILABLE; a failed query shows nothing. The dialog cannot be
     * cancelled, and its button opens the store page, trying market: first and then the web URL.
     * Unlike the onCreate dialog, it does not finish the app.
     */
    public void checkForAppUpdate() {
        // Creates instance of the manager.
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(HomeActivity.this);
        final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        Log.d(SyncUtils.TAG, "Checking for updates");
        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {

                AlertDialog.Builder builder = new AlertDialog.Builder(HomeActivity.this);
                builder.setTitle("New version available");
                builder.setMessage("To use this app , download the latest Version");
                builder.setIcon(android.R.drawable.ic_dialog_alert);
                builder.setPositiveButton(getString(R.string.book_ok), (dialog, which) -> {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                    }
                });

                AlertDialog alert = builder.create();
                alert.setCancelable(false);
                alert.show();
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reassigned here as well as in onCreate, so that when an older instance comes back to the
        // front, logoutUsers targets it again.
        activity = this;
        // While MyProfileFragment.pro_pic_update is true, the whole refresh is skipped and the
        // current fragment stays in place. Otherwise each resume re-syncs the bar, re-reads
        // fromRegister and replaces the container with MainFragment, adding another back stack
        // entry every time.
        if (!MyProfileFragment.pro_pic_update) {
            checkLogin();
            if (getIntent().getExtras() != null) {
                fromRegister = getIntent().getBooleanExtra("fromRegister", false);
            }
            onHomelick();
        }
    }

    /**
     * Static, so after the renewal dialog has been answered it stays suppressed for every
     * HomeActivity in this process. No code in this class sets it back to false.
     */
    public static boolean alert = false;
    /**
     * Stays 0 when the date difference is null. Only a positive value can trigger the renewal
     * dialog in onCreate.
     */
    int remainingDays = 0;

    /**
     * Shows the membership renewal dialog. Its message is built from the stored expiry date,
     * formatted by CommonFunctions.getExpiredDate, and it uses a custom title view with an asset
     * font.
     */
    private void showAlertBooking() {
        CustomTextView customTextView = new CustomTextView(this);
        customTextView.setText(getString(R.string.account_expiring));
        customTextView.setPadding(30, 50, 30, 10);
        customTextView.setTextSize(15f);
        customTextView.setTextColor(getResources().getColor(R.color.black));
        Typeface titleFace =
                Typeface.createFromAsset(getAssets(),
                        "HelveticaNeueLTStd-Md.ttf");
        customTextView.setTypeface(titleFace);

        AlertDialog.Builder builder = new AlertDialog.Builder(HomeActivity.this);
        builder.setMessage((getResources().getString(R.string.your_account_will_expired)) + " " +
                CommonFunctions.getExpiredDate(PreferenceUtils.getMemberShipExpiry(HomeActivity.this)) + " ." +
                getResources().getString(R.string.continue_services));
        builder.setCustomTitle(customTextView);
        // The accept button marks the dialog as answered and opens MemberShipPaxActivity with all
        // four "from" extras set to false, so that screen is not reached from a hotel, flight,
        // sports or pax flow.
        builder.setPositiveButton(getString(R.string.book_ok), (dialog, which) -> {
            alert = true;
            Intent intent = new Intent(getApplicationContext(), MemberShipPaxActivity.class);
            intent.putExtra("fromHotel", false);
            intent.putExtra("fromFlight", false);
            intent.putExtra("fromSports", false);
            intent.putExtra("fromPax", false);
            startActivity(intent);
        });
        builder.setNegativeButton(getString(R.string.book_cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                alert = true;
                dialog.dismiss();
            }
        });
        // From this line on, the local dialog named alert shadows the static flag. The button
        // handlers above are declared earlier and therefore set the static field.
        AlertDialog alert = builder.create();
        // show() has to run first. The message TextView and the buttons exist only once the dialog
        // is shown, so findViewById and getButton would return null before this call.
        alert.show();
        final WindowManager.LayoutParams params = alert.getWindow().getAttributes();
        TextView textView = (TextView) alert.findViewById(android.R.id.message);
        textView.setTextSize(15f);
        textView.setPadding(30, 20, 30, 20);
        textView.setTextColor(getResources().getColor(R.color.text_secondary));
        Typeface Face =
                Typeface.createFromAsset(getAssets(),
                        "HelveticaNeueLTStd-Lt.ttf");
        textView.setTypeface(Face);
        Button searchButton = alert.getButton(AlertDialog.BUTTON_POSITIVE);
        searchButton.setTextSize(14f);
        searchButton.setTextColor(getResources().getColor(R.color.theme_flight));
        Typeface tf =
                Typeface.createFromAsset(getAssets(),
                        "HelveticaNeueLTStd-Md.ttf");
        searchButton.setTypeface(tf);
        Button editSearch = alert.getButton(AlertDialog.BUTTON_NEGATIVE);
        editSearch.setTextSize(14f);
        editSearch.setTextColor(getResources().getColor(R.color.theme_flight));
        Typeface ftEdit =
                Typeface.createFromAsset(getAssets(),
                        "HelveticaNeueLTStd-Md.ttf");
        editSearch.setTypeface(ftEdit);

    }

    /**
     * When logged in, opens MyBookingActivity with arguments (0, 0). When logged out, shows
     * ManageBookingFragment with fromProfile "0" in the container, where the profile path passes
     * "1".
     */
    @OnClick(R.id.ll_mybooking)
    public void onMyBookinglick() {
        customAdapter("booking");
        if (PreferenceUtils.isLogined(getApplicationContext())) {
            MyBookingActivity.startActivity(getApplicationContext(), 0, 0);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("fromProfile", "0");
            ManageBookingFragment fragment = new ManageBookingFragment();
            fragment.setArguments(bundle);
            getSupportFragmentManager()
                    .beginTransaction().replace(R.id.ll_main_container, fragment, "manageBooking")
                    .addToBackStack("manageBooking").commit();
        }

    }

    /**
     * Each tap pushes a new MyProfileFragment under the back stack name "myprofile", so repeated
     * taps stack entries instead of reusing one.
     */
    @OnClick(R.id.ll_myprofile)
    public void onMyProfilelick() {
        customAdapter("myprofile");
        getSupportFragmentManager()
                .beginTransaction().replace(R.id.ll_main_container, new MyProfileFragment(), "myprofile")
                .addToBackStack("myprofile").commit();

    }

    /**
     * Also called from onResume, and from onclickedLogin through performClick on ll_home, so it is
     * the common way back to MainFragment.
     */
    @OnClick(R.id.ll_home)
    public void onHomelick() {
        customAdapter("home");
        getSupportFragmentManager()
                .beginTransaction().replace(R.id.ll_main_container, new MainFragment(), "main")
                .addToBackStack("main").commit();

    }

    /**
     * Same steps as onHomelick, bound to a second home view.
     */
    @OnClick(R.id.ll_home_button)
    public void onHomebuttonlick() {
        customAdapter("home");
        getSupportFragmentManager()
                .beginTransaction().replace(R.id.ll_main_container, new MainFragment(), "main")
                .addToBackStack("main").commit();

    }

    /**
     * Opens LoginFragment in "register" mode under the same "login" tag and back stack name that
     * the login tab uses.
     */
    @OnClick(R.id.ll_register)
    public void onRegisterlick() {
        customAdapter("register");
        getSupportFragmentManager()
                .beginTransaction().replace(R.id.ll_main_container, new LoginFragment("register"), "login")
                .addToBackStack("login").commit();

    }

    @OnClick(R.id.ll_login)
    public void onLoginlick() {

        // The label text decides the action. R.string.login, compared without regard to case,
        // opens LoginFragment; any other text, such as R.string.logout set by checkLogin, starts a
        // logout through the static activity.
        if (txtLogin.getText().toString().equalsIgnoreCase(getString(R.string.login))) {
            customAdapter("login");
            getSupportFragmentManager()
                    .beginTransaction().replace(R.id.ll_main_container, new LoginFragment("login"), "login")
                    .addToBackStack("login").commit();
        } else {
            customAdapter("logout");
            logoutUsers();
        }

    }

    /**
     * Like the logged-out booking path, it passes fromProfile "0" to the fragment it opens.
     */
    @OnClick(R.id.ll_offers)
    public void onOfferslick() {
        customAdapter("offers");
        Bundle bundle = new Bundle();
        bundle.putString("fromProfile", "0");
        OffersFragment fragment = new OffersFragment();
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.ll_main_container, fragment, "offer").addToBackStack("offer").commit();

    }

    /**
     * Not bound to a view here and does not change the bar highlight. The fragment is added with
     * no tag and a null back stack name, so findFragmentByTag cannot find it.
     */
    public void onNotificationClick() {
        Bundle bundle = new Bundle();
        bundle.putString("fromProfile", "0");
        NotificationFragment fragment = new NotificationFragment();
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.ll_main_container, fragment).addToBackStack(null).commit();

    }

    // Greys out every bottom bar item, then highlights the one for the given tag
    public void customAdapter(String tag) {
        // The views are looked up on every call instead of being bound once, so this method
        // depends on all these ids existing in activity_home.
        ImageView iv_login_icon = (ImageView) findViewById(R.id.iv_login_icon);
        TextView tv_login_name = (TextView) findViewById(R.id.tv_login_name);
        ImageView iv_mybookings_icon = (ImageView) findViewById(R.id.iv_mybooking_icon);
        TextView tv_register_name = (TextView) findViewById(R.id.tv_register_name);
        ImageView iv_register_icon = (ImageView) findViewById(R.id.iv_register_icon);
        TextView tv_mybooking_name = (TextView) findViewById(R.id.tv_mybooking_name);
        ImageView iv_notification_icon = (ImageView) findViewById(R.id.iv_notification_icon);
        TextView tv_notification_name = (TextView) findViewById(R.id.tv_notification_name);
        ImageView iv_offer_icon = (ImageView) findViewById(R.id.iv_offers_icon);
        TextView tv_offer_name = (TextView) findViewById(R.id.tv_offers_name);
        ImageView iv_home_icon = (ImageView) findViewById(R.id.iv_home_icon);
        TextView tv_home_name = (TextView) findViewById(R.id.tv_home_name);
        ImageView iv_myprofile_icon = (ImageView) findViewById(R.id.iv_myprofile_icon);
        TextView tv_myprofile_name = (TextView) findViewById(R.id.tv_myprofile_name);
        //set color
        iv_login_icon.setColorFilter(ContextCompat.getColor(getApplicationContext(),
                R.color.grey_hotel_line), android.graphics.PorterDuff.Mode.SRC_IN);
        // The register icon and label are left out of this reset. Only the login, booking, offers,
        // myprofile and register cases below set the register label's colour.
        tv_login_name.setTextColor(getResources().getColor(R.color.grey_hotel_line));
        iv_mybookings_icon.setColorFilter(ContextCompat.getColor(getApplicationContext(),
                R.color.grey_hotel_line), android.graphics.PorterDuff.Mode.SRC_IN);
        tv_mybooking_name.setTextColor(getResources().getColor(R.color.grey_hotel_line));
        iv_notification_icon.setColorFilter(ContextCompat.getColor(getApplicationContext(),
                R.color.grey_hotel_line), android.graphics.PorterDuff.Mode.SRC_IN);
        tv_notification_name.setTextColor(getResources().getColor(R.color.grey_hotel_line));
        iv_offer_icon.setColorFilter(ContextCompat.getColor(getApplicationContext(),
                R.color.grey_hotel_line), android.graphics.PorterDuff.Mode.SRC_IN);
        tv_offer_name.setTextColor(getResources().getColor(R.color.grey_hotel_line));
        iv_home_icon.setColorFilter(ContextCompat.getColor(getApplicationContext(),
                R.color.grey_hotel_line), android.graphics.PorterDuff.Mode.SRC_IN);
        tv_home_name.setTextColor(getResources().getColor(R.color.grey_hotel_line));
        iv_myprofile_icon.setColorFilter(ContextCompat.getColor(getApplicationContext(),
                R.color.grey_hotel_line), android.graphics.PorterDuff.Mode.SRC_IN);
        tv_myprofile_name.setTextColor(getResources().getColor(R.color.grey_hotel_line));

        // login, booking, offers, myprofile and register set the other labels to text_color after
        // the grey reset, while home and notification leave them grey. An unknown tag leaves
        // everything grey, and a null tag throws NullPointerException, because a String switch
        // calls hashCode.
        switch (tag) {
            case "login":
                iv_login_icon.setColorFilter(ContextCompat.getColor(getApplicationContext(),
                        R.color.theme_flight), android.graphics.PorterDuff.Mode.SRC_IN);
                tv_login_name.setTextColor(getResources().getColor(R.color.theme_flight));
                tv_register_name.setTextColor(getResources().getColor(R.color.text_color));
                tv_offer_name.setTextColor(getResources().getColor(R.color.text_color));
                tv_myprofile_name.setTextColor(getResources().getColor(R.color.text_color));
                tv_mybooking_name.setTextColor(getResources().getColor(R.color.text_color));
                break;
            case "booking":
                iv_mybookings_icon.setColorFilter(ContextCompat.getColor(getApplicationContext(),
                        R.color.theme_flight), android.graphics.PorterDuff.Mode.SRC_IN);
                tv_mybooking_name.setTextColor(getResources().getColor(R.color.theme_flight));
                tv_register_name.setTextColor(getResources().getColor(R.color.text_color));
                tv_login_name.setTextColor(getResources().getColor(R.color.text_color));
                tv_offer_name.setTextColor(getResources().getColor(R.color.text_color));
                tv_myprofile_name.setTextColor(getResources().getColor(R.color.text_color));
                break;
            case "notification":
                iv_notification_icon.setColorFilter(ContextCompat.getColor(getApplicationContext(),
                        R.color.theme_flight), android.graphics.PorterDuff.Mode.SRC_IN);
                tv_notification_name.setTextColor(getResources().getColor(R.color.theme_flight));
                break;
            case "offers":
                iv_offer_icon.setColorFilter(ContextCompat.getColor(getApplicationContext(),
                        R.color.theme_flight), android.graphics.PorterDuff.Mode.SRC_IN);
                tv_offer_name.setTextColor(getResources().getColor(R.color.theme_flight));
                tv_register_name.setTextColor(getResources().getColor(R.color.text_color));
                tv_login_name.setTextColor(getResources().getColor(R.color.text_color));
                tv_myprofile_name.setTextColor(getResources().getColor(R.color.text_color));
                tv_mybooking_name.setTextColor(getResources().getColor(R.color.text_color));
                break;
            case "myprofile":
                iv_myprofile_icon.setColorFilter(ContextCompat.getColor(getApplicationContext(),
                        R.color.theme_flight), android.graphics.PorterDuff.Mode.SRC_IN);
                tv_myprofile_name.setTextColor(getResources().getColor(R.color.theme_flight));
                tv_register_name.setTextColor(getResources().getColor(R.color.text_color));
                tv_login_name.setTextColor(getResources().getColor(R.color.text_color));
                tv_offer_name.setTextColor(getResources().getColor(R.color.text_color));
                tv_mybooking_name.setTextColor(getResources().getColor(R.color.text_color));
                break;
            case "home":
                iv_home_icon.setColorFilter(ContextCompat.getColor(getApplicationContext(),
                        R.color.theme_flight), android.graphics.PorterDuff.Mode.SRC_IN);
                tv_home_name.setTextColor(getResources().getColor(R.color.theme_flight));
                break;
            case "register":
                iv_register_icon.setColorFilter(ContextCompat.getColor(getApplicationContext(),
                        R.color.theme_flight), android.graphics.PorterDuff.Mode.SRC_IN);
                tv_register_name.setTextColor(getResources().getColor(R.color.theme_flight));
                tv_login_name.setTextColor(getResources().getColor(R.color.text_color));
                tv_offer_name.setTextColor(getResources().getColor(R.color.text_color));
                tv_myprofile_name.setTextColor(getResources().getColor(R.color.text_color));
                tv_mybooking_name.setTextColor(getResources().getColor(R.color.text_color));
                break;
            case "logout":
                // logout tints the icon theme_flight but the label colorAccent, unlike every other
                // case.
                iv_login_icon.setColorFilter(ContextCompat.getColor(getApplicationContext(),
                        R.color.theme_flight), android.graphics.PorterDuff.Mode.SRC_IN);
                tv_login_name.setTextColor(getResources().getColor(R.color.colorAccent));
                break;
        }
    }

    /**
     * Receives the choice made in ManageBookingFragment. 1 shows MainFragment without touching the
     * bar. 2 opens MyBookingActivity with (0, 1). 3 shows ViewBookingFragment and re-syncs the
     * login items. 4 opens MyBookingActivity with (0, 0). Any other number does nothing.
     */
    @Override
    public void onbookingclicked(int number) {
        switch (number) {
            case 1:
                getSupportFragmentManager()
                        .beginTransaction().replace(R.id.ll_main_container, new MainFragment(), "main")
                        .addToBackStack("main").commit();
                break;
            case 2:
                //Manage My Bookings
                MyBookingActivity.startActivity(getApplicationContext(), 0, 1);
                customAdapter("booking");
                break;
            case 3:
                //View Booking
                ViewBookingFragment fragment = new ViewBookingFragment();
                getSupportFragmentManager()
                        .beginTransaction().replace(R.id.ll_main_container, fragment, "viewBooking")
                        .addToBackStack("viewBooking").commit();
                checkLogin();
                break;
            case 4: {
                customAdapter("booking");
                MyBookingActivity.startActivity(getApplicationContext(), 0, 0);
                break;
            }

        }
    }


    @Override
    public void onBackPressed() {
        // finish runs after the default handling, so Back closes the activity even when the
        // default step would only have popped a fragment from the back stack.
        super.onBackPressed();
        finish();

    }

    /**
     * Receives actions from MyProfileFragment. 2 opens ManageBookingFragment with fromProfile "1".
     * 3 opens EditProfileFragment using the caller's tag. 4 opens the same fragment with
     * "change_password". Other numbers are ignored.
     */
    @Override
    public void onmyProfileClick(int number, String tag) {
        switch (number) {
            case 1:
                customAdapter("home");
                // The intent carries no flags, so a new HomeActivity is stacked on this one. Its
                // onResume then shows MainFragment.
                startActivity(new Intent(HomeActivity.this, HomeActivity.class));
                break;
            case 2:
                //Manage My Booking
                Bundle bundle = new Bundle();
                bundle.putString("fromProfile", "1");
                ManageBookingFragment fragment = new ManageBookingFragment();
                fragment.setArguments(bundle);
                getSupportFragmentManager()
                        .beginTransaction().replace(R.id.ll_main_container, fragment, "manageBooking")
                        .addToBackStack("manageBooking").commit();
                break;
            case 3:
                //Edit My Profile
                Bundle bundle2 = new Bundle();
                bundle2.putString("fromProfile", "1");
                EditProfileFragment editfragment = new EditProfileFragment(tag);
                editfragment.setArguments(bundle2);
                getSupportFragmentManager()
                        .beginTransaction().replace(R.id.ll_main_container, editfragment, "edit_profile")
                        .addToBackStack("edit_profile").commit();
                break;
            case 4:
                //change password
                Bundle bundle3 = new Bundle();
                bundle3.putString("fromProfile", "1");
                EditProfileFragment changeFragment = new EditProfileFragment("change_password");
                changeFragment.setArguments(bundle3);

                getSupportFragmentManager()
                        .beginTransaction().replace(R.id.ll_main_container, changeFragment, "change_password")
                        .addToBackStack("change_password").commit();

                break;
        }
    }

    /**
     * 1 pops the top back stack entry, which returns from the edit screen to the fragment beneath
     * it. 2 stacks a new HomeActivity.
     */
    @Override
    public void onClickedEdit(int pos) {
        switch (pos) {
            case 1:
                //from MyProfile -----> EditProfile
                getSupportFragmentManager().popBackStack();
                break;
            case 2:
                //from MyProfile -----> Home
                startActivity(new Intent(HomeActivity.this, HomeActivity.class));
                break;

        }
    }

    /**
     * 1 clicks ll_home, so the ButterKnife-bound onHomelick shows MainFragment, and then re-syncs
     * the login items from the stored flag. 2 only re-syncs them.
     */
    @Override
    public void onclickedLogin(int pos) {
        switch (pos) {
            case 1:
                //from Register -----> Login
                ll_home.performClick();
                checkLogin();
                break;
            case 2:
                checkLogin();
                break;

        }
    }

    /**
     * Does nothing when status is false. Otherwise it clears the stored login flag, resets the
     * login label and its colour, swaps My Profile for Register, and stacks a new HomeActivity
     * that starts from the logged-out state.
     */
    @Override
    public void logoutUser(boolean status) {
        if (status) {
            //from MyProfile -----> Home
            PreferenceUtils.setLoggedIn(getApplicationContext(), false);
            txtLogin.setText(R.string.login);
            txtLogin.setTextColor(getResources().getColor(R.color.text_color));
            findViewById(R.id.ll_myprofile).setVisibility(View.GONE);
            findViewById(R.id.ll_register).setVisibility(View.VISIBLE);
            startActivity(new Intent(HomeActivity.this, HomeActivity.class));

        }
    }

    /**
     * Color.parseColor accepts "#RRGGBB", "#AARRGGBB" or a supported colour name and throws
     * IllegalArgumentException for other text. setStatusBarColor exists from API 21, and
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for it to take effect. Below API 21 the method
     * does nothing.
     */
    public void updateStatusBarColor(String color) {// Color must be in hexadecimal format
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor(color));
        }
    }

    @Override
    public void onLogin(JSONObject response) {
        try {
            // Only the exact string "True" counts as success; other text leaves every preference
            // unchanged. JSONObject.getString throws JSONException for a missing key, which is
            // caught below, and any preferences written before that point stay written.
            if ("True".equals(response.getString("IsLoginUser"))) {
                PreferenceUtils.setLoggedIn(HomeActivity.this, true);
                String paidMemberShipId = response.getString("paidMembershipID");
                String expiryDate = response.getString("paidMembershipExpiry");
                String remainingExpiryDays = response.getString("RemainingPlanExpiryDays");
                String userNames = response.getString("UserName");
                PreferenceUtils.setMemberShipId(HomeActivity.this, paidMemberShipId);
                PreferenceUtils.setMemberShipExpiry(HomeActivity.this, expiryDate);
                PreferenceUtils.setExpiryDays(HomeActivity.this, remainingExpiryDays);
                PreferenceUtils.setUserName(HomeActivity.this, userNames);
                if (CommonFunctions.getDateDifference(expiryDate) != null)
                    Integer.parseInt(CommonFunctions.getDateDifference(expiryDate));
                Integer.parseInt(remainingExpiryDays);
                // After the membership fields have been stored, this shows MainFragment and
                // re-syncs the bar as a logged-in user.
                onclickedLogin(1);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same storage steps as onLogin, but skipped entirely when the response is null or status is
     * false.
     */
    @Override
    public void isLoginCompleted(JSONObject response, boolean status) {
        try {
            if (response != null && status) {
                if ("True".equals(response.getString("IsLoginUser"))) {
                    PreferenceUtils.setLoggedIn(HomeActivity.this, true);
                    String paidMemberShipId = response.getString("paidMembershipID");
                    String expiryDate = response.getString("paidMembershipExpiry");
                    String remainingExpiryDays = response.getString("RemainingPlanExpiryDays");
                    String userNames = response.getString("UserName");
                    PreferenceUtils.setMemberShipId(HomeActivity.this, paidMemberShipId);
                    PreferenceUtils.setMemberShipExpiry(HomeActivity.this, expiryDate);
                    PreferenceUtils.setExpiryDays(HomeActivity.this, remainingExpiryDays);
                    PreferenceUtils.setUserName(HomeActivity.this, userNames);
                    if (CommonFunctions.getDateDifference(expiryDate) != null)
                        Integer.parseInt(CommonFunctions.getDateDifference(expiryDate));
                    Integer.parseInt(remainingExpiryDays);
                    onclickedLogin(1);
                }
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

    }

    @Override
    public void onClicked() {
        // Stacks a new HomeActivity without flags. Its onResume resets the container to
        // MainFragment and the bar to Home.
        startActivity(new Intent(HomeActivity.this, HomeActivity.class));
    }

    @Override
    public void onForgotPassword(JSONObject response) {

    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }
}
