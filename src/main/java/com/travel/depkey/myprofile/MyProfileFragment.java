/*
 * Shows the signed-in user's profile screen and lets the user change the profile picture,
 * nationality, language, currency and login state. On view creation it builds a loader dialog and
 * a nationality search dialog, then posts the stored email to a traveller-information endpoint
 * with Volley and fills the name, email, nationality and avatar from the Gson-parsed reply. Row
 * clicks either report a code to the host activity through MyProfileOnclick, swap another fragment
 * into the host's container, or start an outside intent. The picture flow goes from the avatar
 * views through a permission check to a gallery or camera chooser. Camera shots pass through a
 * crop intent whose result comes back under the gallery request code, and onActivityResult turns
 * the image into a file path and uploads it with the traveller record through Retrofit before
 * reloading the profile. onAttach must run before any click, because it casts the host to
 * MyProfileOnclick.
 */
package com.travel.depkey.myprofile;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.travel.depkey.BaseActivity;
import com.travel.depkey.Currency.Currency;
import com.travel.depkey.HomeActivity;
import com.travel.depkey.R;
import com.travel.depkey.SplashActivity;
import com.travel.depkey.home.NotificationFragment;
import com.travel.depkey.home.OffersFragment;
import com.travel.depkey.home.PrivacyPolicyHomeActivity;
import com.travel.depkey.model.myprofile.TravellerInfo;
import com.travel.depkey.sync.NetworkClient;
import com.travel.depkey.sync.SyncUtils;
import com.travel.depkey.utilities.AppUtils;
import com.travel.depkey.utilities.CommonFunctions;
import com.travel.depkey.utilities.CustomButton;
import com.travel.depkey.utilities.CustomTextView;
import com.travel.depkey.utilities.PreferenceUtils;
import com.travel.depkey.utilities.UserLogout;
import com.travel.depkey.utilities.Utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements UserLogout.Callback so that the logout request started from the logout row reports
 * back to onLogout.
 */
public class MyProfileFragment extends Fragment implements UserLogout.Callback  {
    /**
     * Fields marked BindView stay null until ButterKnife.bind in onCreateView assigns them from
     * the inflated layout, so no handler may touch them before that.
     */
    @BindView(R.id.tv_currency)
    CustomTextView tv_currency;
    @BindView(R.id.tvemail)
    CustomTextView tvemail;
    @BindView(R.id.tvcountry)
    CustomTextView tvcountry;
    @BindView(R.id.tvfullname)
    CustomTextView tvfullname;
    @BindView(R.id.tvEnglish)
    CustomButton tvEnglish;
    @BindView(R.id.tvArabic)
    CustomButton tvArabic;

    @BindView(R.id.ll_country)
    LinearLayout ll_country;

    @BindView(R.id.ll_currency)
    LinearLayout ll_currency;

    @BindView(R.id.llEmail)
    LinearLayout llEmail;

    @BindView(R.id.ll_change_password)
    LinearLayout ll_change_password;

    @BindView(R.id.ll_edit_profile)
    LinearLayout ll_edit_profile;

    @BindView(R.id.llPrivacy)
    LinearLayout llPrivacy;

    @BindView(R.id.llCallUs)
    LinearLayout llCallUs;

    @BindView(R.id.ll_my_prof_logout)
    LinearLayout ll_my_prof_logout;

    @BindView(R.id.llRenewalPlan)
    LinearLayout llRenewalPlan;

    /**
     * Holds the Uri of the image last handled by the gallery branch of onActivityResult, either
     * the picker's result or a MediaStore entry made from a returned bitmap.
     */
    Uri imageUri;

    /**
     * Host activity saved in onAttach, the same object later cast to MyProfileOnclick.
     */
    Activity act;

    @BindView(R.id.ivBack)
    AppCompatImageView ivBack;

    @BindView(R.id.tv_nationality)
    CustomTextView tv_nationality;

    /**
     * Set to true once a profile upload response reports success.
     */
    boolean isUpdate = false;

    /**
     * Built once in initView and reused by every showNationalityDialog call, which resets its
     * title, hint and text each time.
     */
    public Dialog dialogSuggestion;
    AutoCompleteTextView actSuggestion;
    TextView tvHeader;
    TextView tvNoResult;
    /**
     * Kept so that the watcher from the previous dialog opening can be removed before a new one is
     * added. Without this, each opening would stack another filter on the same field.
     */
    TextWatcher nationalityWatcher;
    /**
     * The last traveller record parsed from the server. It is null until the first successful
     * reply, and updateProfile sends it back as JSON with each picture upload.
     */
    private TravellerInfo travellerInfo;
    /**
     * The host activity, cast in onAttach. It receives a position code and a tag: 1 for back and
     * after a language change, 2 for bookings, and 3 for edit profile or change password.
     */
    public MyProfileOnclick myProfileOnclick;

    @BindView(R.id.txtmemberId)
    CustomTextView txtMemberId;

    /**
     * Static, so every instance shares it and code outside this class can read it. It is set true
     * when the picture chooser opens and false when an upload succeeds or fails.
     */
    public static boolean pro_pic_update;

    /**
     * Full-screen translucent loader that cannot be cancelled. It is shown during the
     * traveller-information request and during logout, and dismissed by their callbacks.
     */
    public Dialog loaderDialog;
    ImageView iv_currency, iv_cover, iv_profile, iv_profile_pic;
    Currency.CurrencySelect currencySelect;
    /**
     * File Uri of temp.jpg in the external storage root. ClickImageFromCamera writes it and
     * ImageCropFunction reads it, so the camera shot and the crop step work on the same file.
     */
    Uri uri;
    /**
     * Days left until the membership expires, parsed in onCreateView. It stays 0 when
     * CommonFunctions.getDateDifference returns null.
     */
    int remainingDays = 0;

    /**
     * Called by UserLogout when the logout request finishes, and the loader is dismissed in both
     * outcomes. On success it clears the logged-in flag both in preferences and in the static
     * CommonFunctions field, then opens HomeActivity with CLEAR_TOP, which finishes any activities
     * above an existing HomeActivity. On failure the screen stays as it is.
     */
    @Override
    public void onLogout(boolean isLogout) {
        loaderDialog.dismiss();
        if (isLogout) {
            PreferenceUtils.setLoggedIn(getActivity(), false);
            CommonFunctions.loggedIn = false;
            ll_my_prof_logout.setVisibility(View.GONE);
            Intent in = new Intent(getActivity(), HomeActivity.class);
            in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(in);
        }
    }

    /**
     * Callback shape for reporting an updated traveller record together with a status flag.
     */
    public interface OnProfileInteractionListener {
        void onProfileUpdate(TravellerInfo travellerinformation, boolean status);
    }

    /**
     * Must be implemented by any activity hosting this fragment, since onAttach casts the host to
     * it.
     */
    public interface MyProfileOnclick {
        void onmyProfileClick(int pos, String otherData);
    }

    /**
     * Bundle keys under which newInstance stores its two strings and onCreate reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private OnProfileInteractionListener mListener;

    public MyProfileFragment() {
        //Required empty public constructor
    }

    /**
     * Passing values through setArguments rather than fields lets them survive recreation, because
     * the framework restores a fragment's arguments bundle.
     */
    public static MyProfileFragment newInstance(String param1, String param2) {
        MyProfileFragment fragment = new MyProfileFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when the fragment is built through the public constructor alone,
        // and mParam1 and mParam2 then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_my_profile, container, false);
        unbinder = ButterKnife.bind(this, view);


        CommonFunctions.loadAssets(getActivity());

        // The null check guards the parse. For example, when getDateDifference returns "12",
        // remainingDays becomes 12.
        if (CommonFunctions.getDateDifference(PreferenceUtils.getMemberShipExpiry(getActivity())) != null)
            remainingDays = Integer.parseInt(CommonFunctions.getDateDifference(PreferenceUtils.getMemberShipExpiry(getActivity())));
        Integer.parseInt(PreferenceUtils.getExpiryDays(getActivity()));

        // initView must run before getTravelerInformation, because the request immediately shows
        // loaderDialog, which initView creates.
        initView();
        getTravelerInformation();

        // iv_currency is not a ButterKnife field, so it is looked up directly from the inflated
        // view.
        iv_currency = (ImageView) view.findViewById(R.id.iv_currency);

        txtMemberId.setText(getActivity().getResources().getString(R.string.id) + " " + PreferenceUtils.getMemberShipId(getActivity()));


        if (CommonFunctions.lang.equals("en"))
            tv_currency.setText(PreferenceUtils.getCurrency(getActivity()));
        else
            tv_currency.setText(PreferenceUtils.getCurrency(getActivity()));

        // Reads the nationality saved under "Country", falling back to "KUWAIT" when nothing is
        // stored. showNationalityDialog writes the same key, so a chosen nationality appears on
        // the next visit.
        tv_nationality.setText(PreferenceUtils.getSharedValue(getActivity(), "Country", "KUWAIT"));


        //  Dexter Code for Profile Picture updation

        iv_cover = (ImageView) view.findViewById(R.id.iv_cover);
        // These three views also come from findViewById. Imageupload attaches listeners to them,
        // so they must be looked up before it runs.
        iv_profile_pic = (ImageView) view.findViewById(R.id.iv_profile_pic);
        iv_profile = (ImageView) view.findViewById(R.id.iv_profile);

        // Must run after the three image views are assigned, or the listener setup would
        // dereference null.
        Imageupload();
        return view;
    }

    /**
     * Wires the picture flow. Tapping the cover reveals the camera badge iv_profile_pic. Tapping
     * the badge always starts the flow. Tapping the avatar starts it only while the badge is
     * visible, so once a server image hides the badge, avatar taps do nothing until the cover is
     * tapped.
     */
    private void Imageupload() {


        iv_cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_profile_pic.setVisibility(View.VISIBLE);

            }
        });

        iv_profile_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // All three permissions must already be granted for the chooser to open. Otherwise
                // Dexter asks for them and this tap ends there, so the user taps again after
                // granting.
                if (Utils.Check_CAMERA(getActivity()) && Utils.Check_STORAGE(getActivity()) && Utils.Check_READ_STORAGE(getActivity())) {

                    showPictureDialog();
                } else {
                    requestMultiplePermissions();
                }

            }
        });

        iv_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (iv_profile_pic.getVisibility() == View.VISIBLE) {

                    if (Utils.Check_CAMERA(getActivity()) && Utils.Check_STORAGE(getActivity()) && Utils.Check_READ_STORAGE(getActivity()))

                        showPictureDialog();

                    else

                        requestMultiplePermissions();
                }

            }
        });
    }

    /**
     * Sets pro_pic_update before the user chooses anything, so dismissing the dialog without a
     * choice leaves it true. Item index 0 opens the gallery and index 1 the camera, matching the
     * order of pictureDialogItems.
     */
    private void showPictureDialog() {

        pro_pic_update = true;
        AlertDialog.Builder notificationdialog = new AlertDialog.Builder(getActivity());
        notificationdialog.setTitle(getResources().getString(R.string.select_action));
        String[] pictureDialogItems = {
                getResources().getString(R.string.select_from_gallery),
                getResources().getString(R.string.select_from_camera)};
        notificationdialog.setItems(pictureDialogItems,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                choosePhotoFromGallary();
                                break;
                            case 1:
                                ClickImageFromCamera();
                                break;
                        }
                    }
                });
        notificationdialog.show();
    }

    /**
     * Request codes for startActivityForResult. Crop results also come back under GALLERY, so they
     * take the gallery branch of onActivityResult.
     */
    private final int GALLERY = 1, CAMERA = 2;

    /**
     * Opens a picker over external images. The crop and output extras ask the picking app for a
     * 200 by 150 crop, and the result arrives under GALLERY.
     */
    private void choosePhotoFromGallary() {
        Intent galleryIntent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        galleryIntent.putExtra("crop", "true");
        galleryIntent.putExtra("aspectX", 0);
        galleryIntent.putExtra("aspectY", 0);
        galleryIntent.putExtra("outputX", 200);
        galleryIntent.putExtra("outputY", 150);
        startActivityForResult(galleryIntent, GALLERY);
    }

    public void ClickImageFromCamera() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        Intent CameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Every capture writes to the same temp.jpg, so each new shot replaces the last one.
        File f = new File(Environment.getExternalStorageDirectory(), "temp.jpg");
        uri = Uri.fromFile(f);

        CameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);

        CameraIntent.putExtra("return-data", true);

        // The CAMERA branch of onActivityResult does not read the image itself. It starts the crop
        // step on this same uri.
        startActivityForResult(CameraIntent, CAMERA);

    }

    /**
     * Builds both dialogs once per view creation. The loader cannot be cancelled, so the back key
     * does not close it mid-request. The suggestion dialog's title, no-match label and search
     * field are cached for showNationalityDialog.
     */
    private void initView() {
        loaderDialog = new Dialog(getActivity(), android.R.style.Theme_Translucent);
        loaderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loaderDialog.getWindow().setGravity(Gravity.TOP);
        loaderDialog.setContentView(R.layout.loader);
        loaderDialog.setCancelable(false);

        dialogSuggestion = new Dialog(getActivity(), android.R.style.Theme_Translucent);
        dialogSuggestion.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogSuggestion.getWindow().setGravity(Gravity.TOP);
        dialogSuggestion.setContentView(R.layout.dialog_suggestion);
        dialogSuggestion.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        tvHeader = dialogSuggestion.findViewById(R.id.tvTitle);
        tvNoResult = dialogSuggestion.findViewById(R.id.tvNoMatch);
        actSuggestion = dialogSuggestion.findViewById(R.id.mAutoCompleteTextView);
    }

    @OnClick(R.id.ivBack)
    public void onBackClick() {
        // Code 1 with this tag is also what changeLang sends after switching language, and the
        // host decides what each code means.
        myProfileOnclick.onmyProfileClick(1, "edit_profile");
    }

    @OnClick(R.id.ll_edit_profile)
    public void onEditProfileClick() {
        myProfileOnclick.onmyProfileClick(3, "edit_profile");
    }

    @OnClick(R.id.ll_change_password)
    public void onChangePasswordClick() {
        myProfileOnclick.onmyProfileClick(3, "change_password");
    }

    /**
     * When the stored language is "ar", it marks LANGCHANGE before switching. The switch happens
     * only when the language is not already English, so tapping English while in English changes
     * nothing.
     */
    @OnClick(R.id.tvEnglish)
    public void onChangeEnglishClick() {
        if (PreferenceUtils.getSharedValue(getActivity(), "Language", "en").equals("ar"))
            PreferenceUtils.putSharedValue(getActivity(), "LANGCHANGE", true);

        if (!(PreferenceUtils.getSharedValue(getActivity(), "Language", "en").equalsIgnoreCase("en")))
            changeLang("en");
    }

    /**
     * Mirror of the English handler. LANGCHANGE is set when coming from "en", and changeLang runs
     * only when the language is not already Arabic.
     */
    @OnClick(R.id.tvArabic)
    public void onChangeArabiclick() {
        if (PreferenceUtils.getSharedValue(getActivity(), "Language", "en").equals("en"))
            PreferenceUtils.putSharedValue(getActivity(), "LANGCHANGE", true);

        if (!(PreferenceUtils.getSharedValue(getActivity(), "Language", "en").equalsIgnoreCase("ar")))
            changeLang("ar");
    }

    @OnClick(R.id.ll_currency)
    public void onCurrencyClick() {
        // The currency dialog is given tv_currency so that it can show the chosen value there.
        Currency.dialogCurrency(getContext(), tv_currency, null);
    }

    @OnClick(R.id.ll_my_prof_logout)
    public void onLgOutClick() {
        // The loader is shown first, and onLogout dismisses it whatever the result.
        loaderDialog.show();
        new UserLogout(getActivity(), this).logout();
    }

    @OnClick(R.id.llOffer)
    public void onOffersClick() {
        // Passes fromProfile set to "1" in the arguments and replaces the content of
        // ll_main_container. Because the transaction is added to the back stack, back returns to
        // this profile.
        Bundle profBundle = new Bundle();
        profBundle.putString("fromProfile", "1");
        OffersFragment offerfrag = new OffersFragment();
        offerfrag.setArguments(profBundle);
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.ll_main_container, offerfrag).addToBackStack(null).commit();
    }

    @OnClick(R.id.llRenewalPlan)
    public void onRenewalClick() {
        Bundle profBundle = new Bundle();
        profBundle.putString("fromProfile", "1");
        MemberShipFragment membershipfrag = new MemberShipFragment();
        membershipfrag.setArguments(profBundle);

        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.ll_main_container, membershipfrag).addToBackStack(null).commit();
    }

    @OnClick(R.id.llEmail)
    public void onEmailClick() {
        // ACTION_SENDTO with a mailto Uri limits the chooser to email apps. The chooser title is
        // left empty.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:support@travel-app.example"));
        startActivity(Intent.createChooser(intent, ""));
    }

    @OnClick(R.id.ll_country)
    public void onCoutryClick() {
        showNationalityDialog();
    }


    @OnClick(R.id.ll_booking)
    public void onMyBookingClick() {
        myProfileOnclick.onmyProfileClick(2, "my booking");
    }

    @OnClick(R.id.llNotification)
    public void onNotificationClick() {
        Bundle profBundle = new Bundle();
        profBundle.putString("fromProfile", "1");
        NotificationFragment notificationFragment = new NotificationFragment();
        notificationFragment.setArguments(profBundle);

        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.ll_main_container, notificationFragment).addToBackStack(null).commit();
    }

    @OnClick(R.id.llPrivacy)
    public void onPrivacyClick() {
        // The three booleans tell the privacy screen which section flags to use, with only the
        // flight flag set.
        Intent in = new Intent(getActivity(), PrivacyPolicyHomeActivity.class);
        in.putExtra("Flight", true);
        in.putExtra("Hotel", false);
        in.putExtra("Sports", false);
        startActivity(in);
    }

    @OnClick(R.id.llCallUs)
    public void onCallUsClick() {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:+965 12345678"));
        startActivity(intent);
    }


    /**
     * set country codes for suggestion dialog
     **/
    public void showNationalityDialog() {
        // Resets the shared dialog on every opening: title, hidden no-match label, cleared text
        // and search hint.
        tvHeader.setText(R.string.nationality);
        tvNoResult.setVisibility(View.GONE);
        actSuggestion.setText(null);
        actSuggestion.setHint(R.string.search_nation);
        final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Forces the soft keyboard open so the user can type the search straight away. The item
        // listener closes it again.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        // The selected entry is read back from the search field, which now holds the chosen
        // suggestion. Each suggestion must contain "-", because the code indexes the second part.
        // For example, "India - IN" splits into "India " and " IN", and the trimmed name "India"
        // is shown and stored.
        final AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                imm.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
                String[] countryNames = actSuggestion.getText().toString().split("-");
                countryNames[1] = countryNames[1].replace(" ", "");
                tv_nationality.setText(countryNames[0].trim());
                tvcountry.setText(countryNames[0].trim());
                // The name goes into the static CommonFunctions.Country and into the "Country"
                // preference, which onCreateView reads on the next visit.
                CommonFunctions.Country = countryNames[0].trim();
                PreferenceUtils.putSharedValue(getActivity(), "Country", countryNames[0].trim());
                dialogSuggestion.dismiss();
            }
        };

        // Removes the watcher from the previous opening, so only one filter runs per keystroke.
        if (nationalityWatcher != null)
            actSuggestion.removeTextChangedListener(nationalityWatcher);
        nationalityWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters with a case-insensitive substring match over
                // CommonFunctions.arrayCountry, building a new adapter on each change. For
                // example, typing "ind" keeps every entry whose lowercased text contains "ind".
                final String textChanged = s.toString().toLowerCase();
                ArrayList<String> arrayList = new ArrayList<>();
                for (String name : CommonFunctions.arrayCountry) {
                    if (name.toLowerCase().contains(textChanged))
                        arrayList.add(name);
                }
                // Shows the no-match label only when the filter leaves an empty list, and hides it
                // again as soon as a match returns.
                if (arrayList.size() == 0) {
                    if (tvNoResult.getVisibility() == View.GONE)
                        tvNoResult.setVisibility(View.VISIBLE);
                } else {
                    if (tvNoResult.getVisibility() == View.VISIBLE)
                        tvNoResult.setVisibility(View.GONE);
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.tv_autocomplete, arrayList);
                actSuggestion.setAdapter(adapter);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        actSuggestion.addTextChangedListener(nationalityWatcher);
        actSuggestion.setOnItemClickListener(listener);
        dialogSuggestion.show();
    }


    /**
     * Saves the language and applies it through SplashActivity.changeLang using the value read
     * back from preferences. It then restarts the host activity's own intent with CLEAR_TOP and
     * finally sends code 1 to the host.
     */
    public void changeLang(String lang) {

        PreferenceUtils.putSharedValue(getActivity(), "Language", lang);

        SplashActivity.changeLang(PreferenceUtils.getSharedValue(getActivity(), "Language", "en"), getActivity());

        getActivity().getIntent().setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        getActivity().startActivity(getActivity().getIntent());

        myProfileOnclick.onmyProfileClick(1, "edit_profile");
    }

    /**
     * Posts {"UserInfo":{"UserName":<stored email>}} with a bearer token. A reply with content is
     * parsed into travellerInfo and shown through setProfileDetails, and both outcomes dismiss the
     * loader.
     */
    private void getTravelerInformation() {

        try {

            loaderDialog.show();

            JSONObject userInfo = new JSONObject();
            userInfo.put("UserName", PreferenceUtils.getEmail(getActivity()));

            JSONObject jsonBody = new JSONObject();
            jsonBody.put("UserInfo", userInfo);

            // The body is captured as a final String so that the anonymous request's getBody can
            // return it.
            final String requestBody = String.valueOf(jsonBody);
            final String TAG = "";

            StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.travel-app.example/api/MyBooking/GetTravellerInformations", response -> {
                loaderDialog.dismiss();
                Log.d("Response", response);
                // An empty body or the literal text "null" is skipped, which leaves travellerInfo
                // and the screen as they were.
                if (!TextUtils.isEmpty(response) && !TextUtils.equals("null", response)) {
                    travellerInfo = new Gson().fromJson(response, TravellerInfo.class);

                    setProfileDetails();
                }

            }, volleyError -> {
                try {
                    loaderDialog.dismiss();
                    Log.e("VolleyError", "VolleyError == " + volleyError);
                    // When the server answered, an auth error is handled by AppUtils and stops
                    // here, a 500 shows the app-error alert, and other statuses are silent.
                    // Without a network response, a ParseError shows the no-result alert,
                    // otherwise a network alert appears when Utils.checkInternetStateError returns
                    // 1.
                    if (volleyError != null && volleyError.networkResponse != null) {

                        if (AppUtils.checkAuthError(getActivity(), volleyError)) return;

                        if (volleyError.networkResponse.statusCode == 500) {
                            Utils.showAlertDialog(getActivity(), getString(R.string.error_app), false);
                        }
                    } else if (volleyError instanceof ParseError)
                        Utils.showAlertDialog(getActivity(), getString(R.string.no_result), false);
                    else if (Utils.checkInternetStateError(getActivity(), volleyError) == 1)
                        Utils.showAlertDialog(getActivity(), getString(R.string.error_network), false);
                } catch (Exception e) {
                    // Any exception inside error handling, for example from a detached fragment,
                    // is only logged.
                    Log.e("Exception", e.toString());
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> map = new HashMap<>();
                    map.put("Authorization", "bearer " + PreferenceUtils.getAccessToken(getActivity()));
                    return map;
                }

                @Override
                public byte[] getBody() throws AuthFailureError {
                    // Sends the JSON as UTF-8 bytes to match the charset declared in
                    // getBodyContentType.
                    return requestBody == null ? null : requestBody.getBytes(StandardCharsets.UTF_8);
                }

                @Override
                public String getBodyContentType() {
                    return "application/json; charset=utf-8";
                }
            };
            // Queued on the shared SyncUtils request queue, and the reply arrives on the callbacks
            // above.
            SyncUtils.get().addToRequestQueue(stringRequest, TAG);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds the full name. An empty first name shows "Guest", otherwise first, optional middle
     * and last names are joined with spaces. For example, "Sara", no middle name and "Ali" give
     * "Sara Ali".
     */
    private void setProfileDetails() {
        if (travellerInfo != null) {

            String firstName = travellerInfo.getFirstName();
            String middleName = travellerInfo.getMiddleName();
            String lastName = travellerInfo.getLastName();
            travellerInfo.getCitizenship();


            if (TextUtils.isEmpty(firstName)) {
                tvfullname.setText("Guest");
                tvemail.setText(travellerInfo.getEmail());
            } else {
                if (TextUtils.isEmpty(middleName)) {
                    tvfullname.setText(firstName + " " + lastName);
                } else {
                    tvfullname.setText(firstName + " " + middleName + " " + lastName);
                }
            }

            // A non-empty image URL is loaded into the avatar with Glide. The badge becomes
            // INVISIBLE, keeping its space, so avatar taps are ignored until the cover is tapped.
            if (travellerInfo.getProfileImg() != null) {
                if (!travellerInfo.getProfileImg().equals("")) {
                    Glide.with(this).load(travellerInfo.getProfileImg()).into(iv_profile);
                    iv_profile_pic.setVisibility(View.INVISIBLE);
                }
            }

            // Sets up Country Code

            try {
                // A null country code throws inside this try and falls back to the default
                // nationality. A two-letter code goes through one lookup, a value with "-" is
                // shown as it is, and any other value goes through a name-and-code lookup.
                if (!TextUtils.isEmpty(travellerInfo.getCountryCode().trim())) {
                    String countryCmId = travellerInfo.getCountryCode().trim();
                    if (countryCmId.length() == 2)
                        tvcountry.setText(getResources().getString(R.string.nationality) + " - " + Utils.getCountryName_n_CodeFromCode(countryCmId));
                    else if (countryCmId.contains("-")) {
                        tvcountry.setText(getResources().getString(R.string.nationality) + " - " + countryCmId);
                    } else if (countryCmId.length() > 0) {
                        tvcountry.setText(getResources().getString(R.string.nationality) + " - " + Utils.getCountryName_n_code(countryCmId));
                    } else
                        Utils.setDefaultNationalityCountry_Code(getActivity(), tvcountry);

                } else
                    Utils.setDefaultNationalityCountry_Code(getActivity(), tvcountry);
            } catch (Exception e) {
                Utils.setDefaultNationalityCountry_Code(getActivity(), tvcountry);

            }

            // The email line is always set last. It shows the server's email when present and
            // "Guest" otherwise.
            if (!TextUtils.isEmpty(travellerInfo.getEmail()))
                tvemail.setText(travellerInfo.getEmail());
            else
                tvemail.setText("Guest");


        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement MyProfileOnclick, or this cast throws while attaching. The
        // status bar is also tinted with the flight theme color.
        act = (Activity) context;
        myProfileOnclick = (MyProfileOnclick) act;
        getActivity().getWindow().setStatusBarColor(getActivity().getResources().getColor(R.color.theme_flight));
    }

    private void requestMultiplePermissions() {
        // Asks Dexter for camera and both storage permissions at once. The report does not reopen
        // the chooser, so after granting, the next tap passes the Utils checks.
        Dexter.withActivity(getActivity())
                .withPermissions(
                        Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        report.areAllPermissionsGranted();

                        report.isAnyPermissionPermanentlyDenied();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continuing the request lets the system permission dialog appear without
                        // the fragment showing its own rationale first.
                        token.continuePermissionRequest();
                    }


                }).withErrorListener(new PermissionRequestErrorListener() {
            @Override
            public void onError(DexterError error) {
                // Any Dexter error, such as a request already in progress, only shows a short
                // toast.
                Toast.makeText(getActivity(), "Some Error! ", Toast.LENGTH_SHORT).show();
            }
        })
                .onSameThread()
                .check();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, camera or crop ends here without changing the avatar or uploading
        // anything.
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }
        if (requestCode == GALLERY) {
            // On Android O and later the image is read from the result Uri. Below O it is read
            // from the "data" bitmap extra, which the crop intent fills because it sets
            // return-data, or from the result Uri when no bitmap is returned.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                imageUri = data.getData();
                if (imageUri != null) {

                    InputStream imageStream = null;
                    try {
                        imageStream = getActivity().getContentResolver().openInputStream(imageUri);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    // The decoded bitmap is only used to show the new picture at once. The upload
                    // sends the file found through MediaStore.
                    final Bitmap selectedImage = BitmapFactory.decodeStream(imageStream);
                    if (imageStream != null) {
                        try {
                            imageStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    // The Uri must resolve to an existing file through the MediaStore DATA column.
                    // Otherwise a toast appears and nothing is uploaded.
                    File file = new File(getRealPathFromURI(imageUri));
                    if (!file.exists()) {
                        Utils.showToast(getActivity(), getString(R.string.image_error));
                        return;
                    }
                    // The upload sends travellerInfo as it stands, which is still null if the
                    // profile reply has not arrived yet.
                    updateProfile(travellerInfo, file);

                    iv_profile.setImageBitmap(selectedImage);
                    iv_profile_pic.setVisibility(View.GONE);

                }
            } else {

                // getting bitmap object from the result extras
                Bundle extras = data.getExtras();
                // A bitmap from the crop step is first stored in MediaStore through getImageUri,
                // so it gains a content Uri that getRealPathFromURI can resolve to a file.
                Bitmap picked = extras != null ? (Bitmap) extras.getParcelable("data") : null;
                if (picked != null || data.getData() != null) {
                    // converting bitmap to uri
                    imageUri = picked != null ? getImageUri(picked) : data.getData();

                    File file = new File(getRealPathFromURI(imageUri));
                    if (!file.exists()) {
                        Utils.showToast(getActivity(), getString(R.string.image_error));
                        return;
                    }
                    updateProfile(travellerInfo, file);

                    iv_profile.setImageURI(imageUri);
                    iv_profile_pic.setVisibility(View.GONE);

                }
            }

        } else if (requestCode == CAMERA) {

            // A successful shot starts ImageCropFunction on the shared uri, and the cropped result
            // comes back under GALLERY.
            if (resultCode == Activity.RESULT_OK) {
                ImageCropFunction();
            }
        }

    }

    /**
     * Sends two multipart parts: the traveller record as JSON, with nulls kept by serializeNulls,
     * and the image file as form field "image" named after the file. A successful result reloads
     * the profile so the server's image URL replaces the local preview.
     */
    private void updateProfile(final TravellerInfo travellerInfo, final File imageFile) {
        showProgress();

        Gson gson = new GsonBuilder().serializeNulls().create();
        final UploadAPIs service = NetworkClient.getRetrofitClient(getContext()).create(UploadAPIs.class);
        final RequestBody data = RequestBody
                .create(MediaType.parse("multipart/form-data"), gson.toJson(travellerInfo));
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile);

        MultipartBody.Part part = MultipartBody.Part.createFormData("image", imageFile.getName(), requestBody);
        service.uploadImage("bearer " + PreferenceUtils.getAccessToken(getContext()), data, part)
                .enqueue(new Callback<ProfileUpdateResponse>() {
                    @Override
                    public void onResponse(Call<ProfileUpdateResponse> call, Response<ProfileUpdateResponse> response) {

                        // Cleared on every response, and also in onFailure, so the flag drops
                        // whether or not the upload succeeds.
                        pro_pic_update = false;


                        dismissProgress();
                        if (response.isSuccessful() && response.body() != null) {
                            if (response.body().isResult()) {
                                isUpdate = true;
                                Utils.showToast(getContext(), getString(R.string.profile_update_msg));
                                getTravelerInformation();
                            }
                        } else {
                            // A 401 goes to the shared auth handler, a 500 shows the app-error
                            // alert, and any other failing status is silent.
                            if (response.code() == 401)
                                AppUtils.checkAuthError(getContext());
                            else if (response.code() == 500) {
                                Utils.showAlertDialog(getContext(), getString(R.string.error_app), false);
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<ProfileUpdateResponse> call, Throwable t) {
                        pro_pic_update = false;

                        dismissProgress();
                        // Called for transport failures such as no connection or a timeout, not
                        // for error statuses.
                        Utils.showAlertDialog(getContext(), getString(R.string.error_network), false);
                    }
                });
    }

    public void showProgress() {
        try {
            // Only a BaseActivity host can show progress. Any other host throws
            // ClassCastException, which is caught and logged, and a detached fragment skips the
            // call.
            BaseActivity baseActivity = ((BaseActivity) getActivity());
            if (baseActivity != null) baseActivity.showProgress();
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    public void dismissProgress() {
        try {
            // Follows the same rule as showProgress, so an unsuitable host simply leaves no
            // progress to dismiss.
            BaseActivity baseActivity = ((BaseActivity) getActivity());
            if (baseActivity != null) baseActivity.dismissProgress();
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }


    public void ImageCropFunction() {

        // Image Crop Code
        try {
            // Asks a crop app for a 180 by 180 result with a 3:4 aspect, enlarged if needed.
            // return-data delivers the bitmap in the "data" extra, and the result is handled under
            // GALLERY. If no app handles the crop action, a toast shows instead.
            Intent CropIntent = new Intent("com.android.camera.action.CROP");

            CropIntent.setDataAndType(uri, "image/*");

            CropIntent.putExtra("crop", "true");
            CropIntent.putExtra("outputX", 180);
            CropIntent.putExtra("outputY", 180);
            CropIntent.putExtra("aspectX", 3);
            CropIntent.putExtra("aspectY", 4);
            CropIntent.putExtra("scaleUpIfNeeded", true);
            CropIntent.putExtra("return-data", true);

            startActivityForResult(CropIntent, GALLERY);
        } catch (ActivityNotFoundException e) {
            Utils.showToast(getActivity(), getString(R.string.image_error));
        }
    }

    private Uri getImageUri(Bitmap photo) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Compresses the photo to JPEG at full quality into an in-memory stream.
        photo.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // insertImage stores the bitmap in MediaStore under the title "Title" and returns the new
        // entry's content Uri as a string, which is parsed back into a Uri.
        String path = MediaStore.Images.Media.insertImage(getContext().getContentResolver(), photo, "Title", null);
        return Uri.parse(path);

    }

    public String getRealPathFromURI(Uri uri) {

        // Queries the Uri and returns the DATA column of the first row as a file path. The cursor
        // is closed in finally, even when reading fails.
        Cursor cursor = getActivity().getContentResolver().query(uri, null, null, null, null);
        try {
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            return cursor.getString(idx);
        } finally {
            cursor.close();
        }
    }
}
