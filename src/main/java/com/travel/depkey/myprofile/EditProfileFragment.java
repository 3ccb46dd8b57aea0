/*
 * Shows one of two forms for the signed-in user, a profile editor or a password change, picked by
 * identifier_string, and exchanges JSON with the server through Volley requests that carry a
 * bearer token. In profile mode the form is filled from the GetTravellerInformations reply. On
 * save, each field is checked, the loaded TravellerInfo object is edited in place and posted to
 * SaveProfile. In password mode a click first fetches an expiry value, and only that request's
 * success handler checks the form and posts ChangePassword. One translucent suggestion dialog with
 * an autocomplete field serves the mobile code, nationality and passport country pickers, each
 * swapping in its own watcher and click listener. The host activity must implement
 * EditProfileOnclick, which gets 1 or 2 when the screen should close.
 */
package com.travel.depkey.myprofile;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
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
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.travel.depkey.R;
import com.travel.depkey.model.myprofile.TravellerInfo;
import com.travel.depkey.sync.SyncUtils;
import com.travel.depkey.utilities.AppUtils;
import com.travel.depkey.utilities.CommonFunctions;
import com.travel.depkey.utilities.CustomEditText;
import com.travel.depkey.utilities.CustomTextView;
import com.travel.depkey.utilities.PreferenceUtils;
import com.travel.depkey.utilities.Spinner;
import com.travel.depkey.utilities.Utils;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EditProfileFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * c is read once, when the fragment object is built. mYear, mMonth and mDay below copy its
     * fields, so the birth date bounds are fixed at construction, not when the picker opens.
     */
    final Calendar c = Calendar.getInstance();
    public Dialog dialogSuggestion;
    /**
     * Titles is taken from this array by spinner position, not from the spinner's own text, so
     * position 2 gives "Ms" whatever label the spinner shows there.
     */
    public String[] arrTitle = {"Title","Mr", "Ms", "Miss", "Mrs"};
    String MobileCode;
    public EditProfileOnclick editProfileOnclick;
    /**
     * Last two characters of the selected nationality spinner entry, set by that spinner's
     * listener: "UNITED STATES - US" gives "US".
     */
    String Ncode;

    public Dialog loaderDialog;
    @BindView(R.id.edit_profile)
    CustomTextView edit_profile;
    @BindView(R.id.Spn_title)
    Spinner Spn_title;

    @BindView(R.id.edt_fname)
    CustomEditText EdtFname;
    @BindView(R.id.edt_c_pass)
    CustomEditText edt_c_pass;
    @BindView(R.id.edt_emailid)
    CustomEditText edt_emailid;

    @BindView(R.id.edt_new_pass)
    CustomEditText edt_new_pass;
    @BindView(R.id.edt_lname)
    CustomEditText EdtLname;

    @BindView(R.id.edt_Mobileno)
    CustomEditText edt_mob;

    /**
     * Passport expiry picker bounds, set in onViewCreated: latest is the same day 25 years ahead,
     * earliest (below) is today.
     */
    int passportmaxYear;
    int passportmaxMonth;
    int passportmaxDay;

    int passportminYear;
    int passportminMonth;
    int passportminDay;

    @BindView(R.id.toolbar_text)
    CustomTextView toolbar_text;

    /**
     * Birth date from the loaded profile, with a 1-based month, used to open the birth date picker
     * on that day; setProfileDetails sets 1/1/1980 when the profile has none.
     */
    int cyear;
    int cmonth;
    int cday;
    @BindView(R.id.change_password)
    CustomTextView change_password;

    String FirstName, MiddleName, LastName, Gender, DateOfBirth, PassportNumber, Citizenship;

    TextView tvHeader, tvNoResult;
    AutoCompleteTextView actSuggestion;
    TextWatcher suggestionWatcher;
    @BindView(R.id.edt_dob)
    CustomTextView edt_dob;
    @BindView(R.id.tv_nationality)
    CustomTextView tvNationality;
    @BindView(R.id.tv_pass_issued)
    CustomTextView tvPassIssued;
    @BindView(R.id.tv_countrycode)
    CustomTextView tvCountryCode;
    String strPassCountry;
    @BindView(R.id.edt_passportno)
    CustomEditText edt_passportno;
    @BindView(R.id.ll_passportexpiry)
    LinearLayout ll_passportexpiry;
    @BindView(R.id.txt_passportday)
    CustomTextView txt_passportday;

    @BindView(R.id.spn_nationality)
    Spinner SpnNationality;

    @BindView(R.id.ll_change_pass)
    LinearLayout ll_change_pass;
    @BindView(R.id.ll_edit_pro)
    LinearLayout ll_edit_pro;


    String strNationality;


    private String mParam1;
    private String mParam2;
    private String[] title;
    ArrayAdapter<CharSequence> adapter1;
    ArrayAdapter<String> adapter3;
    int mYear = c.get(Calendar.YEAR);
    int mMonth = c.get(Calendar.MONTH), mDay = c.get(Calendar.DAY_OF_MONTH);
    /**
     * Birth date range: if mYear is Y, the latest allowed day is today's month and day in Y-12 and
     * the earliest is the same day in Y-100.
     */
    int maxYear = mYear - 12, maxMonth = mMonth, maxDay = mDay;
    int minYear = mYear - 100, minMonth = mMonth, minDay = mDay;
    /**
     * Assigned only by getTravelerInformation. EditProfile writes the form into this same object
     * before posting, so values the form does not touch keep what the server sent.
     */
    private TravellerInfo travellerInfo;
    String Titles;
    String MobileNumber;
    /**
     * Copied from the loaded profile in setProfileDetails.
     */
    int PassengerId;
    private Unbinder unbinder;
    boolean isUpdate = false;
    /**
     * Read from the "fromProfile" argument in onCreateView; only the back button uses it, sending
     * 1 for "1" and 2 for anything else.
     */
    String fromProfile;
    String identifier_string = "";

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment EditProfileFragment.
     */
    public static EditProfileFragment newInstance(String param1, String param2) {
        // The arguments bundle survives recreation by the system, so onCreate can read the two
        // strings back into mParam1 and mParam2 after a rebuild too.
        EditProfileFragment fragment = new EditProfileFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // Restored here, before onCreateView calls setViews, so a fragment rebuilt through the
        // no-argument constructor shows the same form as before.
        if (savedInstanceState != null) {
            identifier_string = savedInstanceState.getString("identifier_string", identifier_string);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("identifier_string", identifier_string);
    }

    public EditProfileFragment(String identifier_string) {
        this.identifier_string = identifier_string;
    }

    public EditProfileFragment() {
    }

    private String expiryTime = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_edit_profile, container, false);
        // The annotated views stay bound until onDestroyView unbinds them, which is why the
        // getExpiryTime and getTravelerInformation handlers return early when getView is null.
        unbinder = ButterKnife.bind(this, view);
        CommonFunctions.loadAssets(getActivity());
        title = getResources().getStringArray(R.array.title_spinner_items);
        fromProfile = getArguments().getString("fromProfile");
        // setViews toggles the bound layouts, so it has to come after bind.
        setViews();
        return view;
    }


    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {

        // The loader cannot be cancelled by the user. Each request that shows it dismisses it in
        // both its success and its error handler.
        loaderDialog = new Dialog(getActivity(), android.R.style.Theme_Translucent);
        loaderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loaderDialog.getWindow().setGravity(Gravity.TOP);
        loaderDialog.setContentView(R.layout.loader);
        loaderDialog.setCancelable(false);

        // Built once and reused by showCountryDialog, showPasspotDialog and showNationalityDialog,
        // which rewrite its header, hint, text watcher and click listener every time they open it.
        dialogSuggestion = new Dialog(getActivity(), android.R.style.Theme_Translucent);
        dialogSuggestion.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogSuggestion.getWindow().setGravity(Gravity.TOP);
        dialogSuggestion.setContentView(R.layout.dialog_suggestion);
        dialogSuggestion.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        tvHeader = (TextView) dialogSuggestion.findViewById(R.id.tvTitle);
        tvNoResult = (TextView) dialogSuggestion.findViewById(R.id.tvNoMatch);
        actSuggestion = (AutoCompleteTextView) dialogSuggestion.findViewById(R.id.mAutoCompleteTextView);


        Calendar myCalendar = Calendar.getInstance();

        // Today is the earliest allowed expiry. The same calendar is then moved 25 years ahead for
        // the latest.
        passportminYear = myCalendar.get(Calendar.YEAR);
        passportminMonth = myCalendar.get(Calendar.MONTH);
        passportminDay = myCalendar.get(Calendar.DAY_OF_MONTH);


        // Calendar.add keeps month and day where it can; starting on February 29 it lands on
        // February 28 of the later year.
        myCalendar.add(Calendar.YEAR, 25);

        passportmaxYear = myCalendar.get(Calendar.YEAR);
        passportmaxMonth = myCalendar.get(Calendar.MONTH);
        passportmaxDay = myCalendar.get(Calendar.DAY_OF_MONTH);


        // Entries come from R.array.my_profile_Title. EditProfile compares the selection with
        // title[0] from R.array.title_spinner_items to decide that no title was picked.
        adapter1 = ArrayAdapter.createFromResource(getContext(), R.array.my_profile_Title, R.layout.tv_spinner);
        adapter1.setDropDownViewResource(android.R.layout.simple_list_item_activated_1);
        Spn_title.setAdapter(adapter1);
        Spn_title.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // Child 0 is the view showing the current choice, so recoloring it styles the
                    // selected title. A null child or a position past arrTitle's end is caught,
                    // and Titles keeps its old value.
                    TextView tv = (TextView) parent.getChildAt(0);
                    tv.setTextColor(getResources().getColor(R.color.theme_flight));
                    Titles = arrTitle[position];
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Default mobile code; setProfileDetails replaces it when the loaded profile has one.
        tvCountryCode.setText("+965");

        ArrayAdapter<String> adapter3 = new ArrayAdapter<>(getActivity(), R.layout.tv_spinner, CommonFunctions.arrayCountry);
        adapter3.setDropDownViewResource(android.R.layout.simple_list_item_activated_1);
        SpnNationality.setAdapter(adapter3);
        SpnNationality.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                TextView tv = (TextView) parent.getChildAt(0);
                tv.setTextColor(getResources().getColor(R.color.theme_flight));
                Ncode = SpnNationality.getSelectedItem().toString();
                // Math.max keeps the start index at 0 for entries shorter than two characters, so
                // those are kept whole instead of throwing.
                Ncode = Ncode.substring(Math.max(Ncode.length() - 2, 0));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Preselects the entry whose text matches exactly; ArrayAdapter.getPosition returns -1
        // when no entry matches.
        SpnNationality.setSelection(((ArrayAdapter<String>) SpnNationality.getAdapter()).getPosition("UNITED STATES - US"));
        view.findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tells the host where to go back to. updateProfile also sends 1 after a
                // successful save.
                if (fromProfile.equals("1")) {
                    editProfileOnclick.onClickedEdit(1);
                } else {
                    editProfileOnclick.onClickedEdit(2);
                }
            }
        });

        // Called last, once both dialogs exist, because it shows loaderDialog at once and its
        // reply fills the bound views.
        getTravelerInformation();
    }

    private void setViews() {
        // identifier_string is set by the one-argument constructor and kept in the saved state when
        // the system recreates the fragment. The no-argument constructor leaves it "", which
        // selects the change-password layout.
        if (identifier_string.equals("edit_profile")) {
            ll_edit_pro.setVisibility(View.VISIBLE);
            ll_change_pass.setVisibility(View.GONE);
            toolbar_text.setText(getResources().getText(R.string.edit_profile));
        } else {
            ll_change_pass.setVisibility(View.VISIBLE);
            ll_edit_pro.setVisibility(View.GONE);
            edt_emailid.setText(PreferenceUtils.getUserName(getContext()));
            toolbar_text.setText(getResources().getText(R.string.change_password));
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement EditProfileOnclick; if it does not, this cast throws
        // ClassCastException when the fragment attaches.
        editProfileOnclick = (EditProfileOnclick) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @OnClick(R.id.edt_dob)
    public void onSelectDOBClick() {
        DateofBirth();
    }

    @OnClick(R.id.txt_passportday)
    public void onPassExpiryClick() {
        PassportExpiry();
    }

    @OnClick(R.id.tv_nationality)
    public void onNationalityClick() {
        showNationalityDialog();
    }

    @OnClick(R.id.tv_pass_issued)
    public void onPassportIssuedClick() {
        showPasspotDialog();
    }

    @OnClick(R.id.tv_countrycode)
    public void onCountryCodeClick() {
        showCountryDialog();
    }

    @OnClick(R.id.change_password)
    public void onChangePasswordClick() {
        // getExpiryTime only queues a request; the password is sent from its response, so the
        // body carries the expiry time just fetched.
        getExpiryTime();
    }

    /**
     * Runs only from the getExpiryTime success handler. Each check marks its own field and none
     * stops the others, so every error shows at once. The request goes out only when all checks
     * pass.
     */
    private void changePassword() {
        String email = edt_emailid.getText().toString().trim();
        String new_password = edt_new_pass.getText().toString();
        String confirm_password = edt_c_pass.getText().toString();

        boolean isValid = true;

        if (TextUtils.isEmpty(email) || !Utils.isValidEmail(email)) {
            edt_emailid.setError(getString(R.string.error_invalid_email));
            Utils.textChangeListener(edt_emailid);
            isValid = false;
        }

        // Only emptiness is checked. Two empty fields pass the match check below, but both empty
        // checks have failed by then.
        if (TextUtils.isEmpty(new_password)) {
            edt_new_pass.setError(getString(R.string.error_invalid_pass));
            isValid = false;
        }
        if (TextUtils.isEmpty(confirm_password)) {
            edt_c_pass.setError(getString(R.string.error_invalid_pass));
            Utils.textChangeListener(edt_c_pass);
            isValid = false;
        }

        // Compared exactly, with no trimming: "abc" and "abc " count as a mismatch.
        if (!new_password.equals(confirm_password)) {
            edt_c_pass.setError(getString(R.string.error_pass_mismatch));
            Utils.textChangeListener(edt_c_pass);
            isValid = false;
        }

        if (isValid) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("UserName", email);
                jsonObject.put("NewPassword", new_password);
                jsonObject.put("ConfirmPassword", confirm_password);
                // UserInfo carries the user name, both new passwords, the expiry fetched just
                // before and the stored current password. Type 0 and the Culture preference ("en"
                // when unset) sit beside it.
                jsonObject.put("ExpireDate", expiryTime);
                jsonObject.put("Password", PreferenceUtils.getPassword(getActivity()));
                JSONObject reqObj = new JSONObject();
                reqObj.put("Type", 0);
                reqObj.put("Culture", PreferenceUtils.getSharedValue(getActivity(), "Language", "en"));
                reqObj.put("UserInfo", jsonObject);
                updatePassword(reqObj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void updatePassword(JSONObject jsonObject) {
        loaderDialog.show();
        // The body is fixed when the request is built. The header is built when Volley sends the
        // request, so it reads whatever token is stored at that moment.
        final String requestBody = String.valueOf(jsonObject);
        StringRequest request = new StringRequest(Request.Method.POST, "https://api.booking-service.example/api/Account/ChangePassword", response1 -> {
            loaderDialog.dismiss();
            Log.d("Response", response1);
            // An empty reply leaves the fields and the stored password as they are.
            if (!TextUtils.isEmpty(response1))
                try {
                    JSONObject jobj = new JSONObject(response1);
                    // Status is shown as the server sent it. A reply that is not JSON or lacks
                    // Status throws JSONException, which also skips clearing the fields.
                    // optBoolean defaults to true below, so a reply without IsError does not store
                    // the new password.
                    Utils.showToast(getActivity(), jobj.getString("Status"));
                    // Once the server has taken the new password, it is the one that the next
                    // change and the token refresh send.
                    if (!jobj.optBoolean("IsError", true))
                        PreferenceUtils.setPassword(getActivity(), jsonObject.getJSONObject("UserInfo").getString("NewPassword"));
                    // The fields are cleared once Status has been read, whether or not IsError was
                    // set.
                    edt_new_pass.setText("");
                    edt_c_pass.setText("");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
        }, error -> {
            loaderDialog.dismiss();
            Log.e("VolleyError", "VolleyError == " + error);
            // With an HTTP response, checkAuthError may handle it and end the handler; otherwise
            // only a 500 shows a dialog and other codes are only logged. Without a response, a
            // ParseError shows no_result, and any other error shows error_network when
            // checkInternetStateError returns 1. The other three request handlers follow the same
            // branches.
            if (error != null && error.networkResponse != null) {

                if (AppUtils.checkAuthError(getActivity(), error)) {
                    return;
                }

                if (error.networkResponse.statusCode == 500) {
                    Utils.showAlertDialog(getActivity(), getString(R.string.error_app), false);
                }
            } else {
                if (error instanceof ParseError) {
                    Utils.showAlertDialog(getActivity(), getString(R.string.no_result), false);
                } else if (Utils.checkInternetStateError(getActivity(), error) == 1) {
                    Utils.showAlertDialog(getActivity(), getString(R.string.error_network), false);
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "bearer " + PreferenceUtils.getAccessToken(getActivity()));
                return headers;
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                return requestBody == null ? null : requestBody.getBytes(StandardCharsets.UTF_8);
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };
        SyncUtils.get().addToRequestQueue(request, "");
    }

    @OnClick(R.id.edit_profile)
    public void onEditProfileClick() {
        EditProfile();
    }


    private void getExpiryTime() {
        // A GET with no body and no loader; its reply decides what ExpireDate carries.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://api.booking-service.example/api/Account/GetExpiryTimeTicks", response -> {
            Log.d("Response", response);
            // A form already left is not sent.
            if (getView() == null)
                return;
            // A literal "null" reply is treated like an empty one, so expiryTime keeps its earlier
            // value ("" until a reply with content arrives). Either way, changePassword runs next.
            if (!TextUtils.isEmpty(response) && !TextUtils.equals("null", response)) {
                expiryTime = response.trim();
            }
            changePassword();
        }, error -> {
            Log.e("VolleyError", "VolleyError == " + error);
            // On failure changePassword is not called, so nothing is posted until the user clicks
            // again.
            if (getView() == null)
                return;
            if (error != null && error.networkResponse != null) {
                if (AppUtils.checkAuthError(getActivity(), error)) return;
                if (error.networkResponse.statusCode == 500) {
                    Utils.showAlertDialog(getActivity(), getString(R.string.error_app), false);
                }
            } else {
                if (error instanceof ParseError) {
                    Utils.showAlertDialog(getActivity(), getString(R.string.no_result), false);
                } else if (Utils.checkInternetStateError(getActivity(), error) == 1) {
                    Utils.showAlertDialog(getActivity(), getString(R.string.error_network), false);
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "bearer " + PreferenceUtils.getAccessToken(getActivity()));
                return headers;
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };
        SyncUtils.get().addToRequestQueue(stringRequest, "");
    }

    /**
     * Implemented by the host activity. onClickedEdit receives 1 or 2 from the back button, or 1
     * after a successful profile save.
     */
    public interface EditProfileOnclick {
        void onClickedEdit(int val);
    }

    private void EditProfile() {
        // The spinner's shown label, not Titles; getTitleEN maps it before saving.
        String Etitle = Spn_title.getSelectedItem().toString();
        String Efname = EdtFname.getText().toString();
        String Elname = EdtLname.getText().toString();
        String nnatio = tvNationality.getText().toString();
        // Read from tvNationality, which holds "label - entry". Split on "-", "label - UNITED
        // STATES - US" gives "label ", " UNITED STATES " and " US", and part 2 trimmed is "US",
        // the code later sent as Citizenship.
        String passIssued = tvNationality.getText().toString();
        String strNationalityC;
        // Both halves ask whether the text is empty; if it is, the value sent is null.
        if (TextUtils.isEmpty(passIssued) && passIssued.equals("")) {
            strNationalityC = null;
        } else {
            strNationalityC = passIssued.split("-")[2].trim();
        }

        // Same parse on the passport country text, "label - entry", giving the code sent as
        // PassportIssuePlace.
        String passIssuedC = tvPassIssued.getText().toString();
        String strPassCountryC;
        if (TextUtils.isEmpty(passIssuedC) && passIssuedC.equals("")) {
            strPassCountryC = null;

        } else {
            strPassCountryC = passIssuedC.split("-")[2].trim();
        }

        String Dcountry = tvCountryCode.getText().toString();

        String Mob = edt_mob.getText().toString();
        String dob = edt_dob.getText().toString();
        String passNumber = edt_passportno.getText().toString();
        // Same text as passIssuedC. Its middle part becomes CountryOfResidence further down.
        String passCountry = tvPassIssued.getText().toString();
        String passExpiry = txt_passportday.getText().toString();
        boolean isValidated = true;


        // The first entry of R.array.title_spinner_items stands for no choice. It is reported by
        // toast, and focus is requested on the spinner.
        if (TextUtils.equals(Etitle, title[0])) {
            Utils.showToast(getContext(), getString(R.string.err_title_req));
            isValidated = false;
            Spn_title.requestFocus();
            Spn_title.requestFocusFromTouch();
        }
        if (TextUtils.isEmpty(Efname)) {
            EdtFname.setError(getString(R.string.error_first_name_req));
            Utils.textChangeListener(EdtFname);
            isValidated = false;
        }
        // Lengths are counted after trimming and must be 2 to 25, so "  A " counts as 1 and fails.
        // Focus moves here only when every earlier check passed; an empty name fails the check
        // above first, so it gets the error but not the focus.
        if (TextUtils.getTrimmedLength(Efname) < 2 || TextUtils.getTrimmedLength(Efname) > 25) {
            if (isValidated) {
                EdtFname.requestFocus();
            }
            EdtFname.setError(getString(R.string.error_firstname_length));
            Utils.textChangeListener(EdtFname);
            isValidated = false;
        }
        if (TextUtils.isEmpty(Elname)) {
            EdtLname.setError(getString(R.string.error_last_name_req));
            Utils.textChangeListener(EdtLname);
            isValidated = false;
        }
        if (TextUtils.getTrimmedLength(Elname) < 2 || TextUtils.getTrimmedLength(Elname) > 25) {
            if (isValidated) {
                EdtLname.requestFocus();
            }
            EdtLname.setError(getString(R.string.error_lastname_length));
            Utils.textChangeListener(EdtLname);
            isValidated = false;
        }
        if (TextUtils.isEmpty(nnatio)) {
            tvNationality.setError(getString(R.string.err_msg_select_nation));
            Utils.textChangeListener(tvNationality);
            isValidated = false;
        }
        if (TextUtils.isEmpty(dob)) {
            edt_dob.setError(getString(R.string.error_dob_req));
            Utils.textChangeListener(edt_dob);
            isValidated = false;
        }
        if (TextUtils.isEmpty(Dcountry)) {
            Utils.showToast(getContext(), getString(R.string.select_country_code));
            isValidated = false;
        }


        // Must be 5 to 15 characters after trimming; which characters are used is not checked
        // here.
        if (TextUtils.isEmpty(Mob) || TextUtils.getTrimmedLength(Mob) < 5 || TextUtils.getTrimmedLength(Mob) > 15) {
            edt_mob.setError(getString(R.string.error_invalid_number));
            Utils.textChangeListener(edt_mob);
            isValidated = false;
        }

        if (TextUtils.isEmpty(passNumber)) {
            edt_passportno.setError(getString(R.string.passport_number_required));
            Utils.textChangeListener(edt_passportno);
            isValidated = false;
        }
        if (TextUtils.isEmpty(passCountry)) {
            tvPassIssued.setError(getString(R.string.passport_nationality_required));
            Utils.textChangeListener(tvPassIssued);
            isValidated = false;
        }

        if (!TextUtils.isEmpty(passExpiry)) {
            // The expiry picker writes this dd/MM/yyyy form. A stored expiry shown by
            // setProfileDetails is parsed the same way.
            SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
            Calendar calendar = Calendar.getInstance();
            try {
                calendar.setTime(format.parse(txt_passportday.getText().toString()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // A parsed date falls at midnight, so an expiry of today is before now. The year,
            // month and day comparison is what lets today through, while yesterday differs in
            // DAY_OF_MONTH and is rejected.
            if (calendar.before(Calendar.getInstance())) {
                if (calendar.get(Calendar.YEAR) != Calendar.getInstance().get(Calendar.YEAR)
                        || calendar.get(Calendar.MONTH) != Calendar.getInstance().get(Calendar.MONTH)
                        || calendar.get(Calendar.DAY_OF_MONTH) != Calendar.getInstance().get(Calendar.DAY_OF_MONTH)) {
                    // Today or future dates allowed. Old dates not allowed.
                    txt_passportday.setError(getString(R.string.invalid_passport_expiry));
                    Utils.textChangeListener(txt_passportday);
                    isValidated = false;
                }
            }
        } else {
            txt_passportday.setError(getString(R.string.passport_expiry_required));
            Utils.textChangeListener(txt_passportday);
            isValidated = false;
        }

        // travellerInfo is assigned only when getTravelerInformation gets a non-empty, non-"null"
        // response. Without it nothing is saved; with it, saving edits that same object in place.
        if (isValidated && travellerInfo != null) {
            // Split on " - " with spaces: "label - UNITED STATES - US" gives "label", "UNITED
            // STATES" and "US". nati[1] is the name part, so CountryCode below receives "UNITED
            // STATES". setProfileDetails turns such a name back into display text through
            // Utils.getCountryName_n_code.
            String nati[] = nnatio.split(" - ");
            // UserName and Email both come from the stored e-mail preference, not from the form.
            travellerInfo.setUserName(PreferenceUtils.getEmail(getActivity()));
            // An Arabic title label is saved as its English title, as the other forms send it.
            travellerInfo.setTitle(CommonFunctions.getTitleEN(Etitle));
            travellerInfo.setFirstName(Efname);
            travellerInfo.setLastName(Elname);
            travellerInfo.setEmail(PreferenceUtils.getEmail(getActivity()));
            travellerInfo.setCountryCode(nati[1]);
            travellerInfo.setMobileCode(Dcountry);
            travellerInfo.setMobileNumber(Mob);
            travellerInfo.setDateOfBirth(dob);
            // Fixed values on every save: PassportRequired false, MyProperty 0, Addtraveller false
            // and TravellerId 0.
            travellerInfo.setPassportRequired(false);
            travellerInfo.setPassportNumber(passNumber);
            String passportIssuedD[] = passCountry.split(" - ");
            // PassportIssuePlace gets the trailing code ("US"). CountryOfResidence below gets the
            // middle part ("UNITED STATES") of the same passport text.
            travellerInfo.setPassportIssuePlace(strPassCountryC);
            travellerInfo.setPassportExpiryDate(passExpiry);
            travellerInfo.setMyProperty(0);
            travellerInfo.setAddtraveller(false);
            travellerInfo.setTravellerId(0);
            String[] arrSPlit = nnatio.split(" - ");
            // Citizenship gets the code from the nationality text, while CountryCode above got its
            // name part.
            travellerInfo.setCitizenship(strNationalityC);
            travellerInfo.setCoutryOfResidence(passportIssuedD[1]);
            updateProfile(travellerInfo);
        }
    }

    private void updateProfile(final TravellerInfo travellerInfo) {
        loaderDialog.show();
        // Gson writes every field of the edited object, including values loaded from the server
        // that the form never shows.
        final String requestBody = new Gson().toJson(travellerInfo);
        StringRequest request = new StringRequest(Request.Method.POST, "https://api.booking-service.example/api/MyBooking/SaveProfile", response -> {
            loaderDialog.dismiss();
            Log.d("Response", response);
            // Any non-empty reply counts as success and its content is not read; the host then
            // gets 1. An empty reply only closes the loader.
            if (!TextUtils.isEmpty(response)) {
                Utils.showToast(getActivity(), getString(R.string.profile_update_msg));
                editProfileOnclick.onClickedEdit(1);
            }
        }, error -> {
            loaderDialog.dismiss();
            Log.e("VolleyError", "VolleyError == " + error);
            if (error != null && error.networkResponse != null) {
                if (AppUtils.checkAuthError(getActivity(), error)) {
                    return;
                }
                if (error.networkResponse.statusCode == 500) {
                    Utils.showAlertDialog(getActivity(), getString(R.string.error_app), false);
                }
            } else {
                if (error instanceof ParseError) {
                    Utils.showAlertDialog(getActivity(), getString(R.string.no_result), false);
                } else if (Utils.checkInternetStateError(getActivity(), error) == 1) {
                    Utils.showAlertDialog(getActivity(), getString(R.string.error_network), false);
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "bearer " + PreferenceUtils.getAccessToken(getActivity()));
                return headers;
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                return requestBody == null ? null : requestBody.getBytes(StandardCharsets.UTF_8);
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };
        SyncUtils.get().addToRequestQueue(request, "");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Bound views are released here. getView is null from this point, which the guarded
        // handlers test.
        unbinder.unbind();
    }

    /**
     * Mobile code picker: filters CommonFunctions.arrayIsdCode as the user types and writes the
     * chosen code to tvCountryCode.
     */
    public void showCountryDialog() {
        tvHeader.setText(getResources().getString(R.string.search_mobile_code));
        tvNoResult.setVisibility(View.GONE);
        actSuggestion.setText(null);
        actSuggestion.setHint(R.string.search_mobile_code_country);

        final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Forces the keyboard up for the search field. The item handler toggles it again, which
        // closes it when it is showing.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

        final AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                // When the item click fires, AutoCompleteTextView has already put the chosen entry
                // into the field. The entry is split on " - ": language "ar" keeps part 0, any
                // other keeps part 1, and spaces are removed, so "+ 1" becomes "+1".
                String[] code1 = actSuggestion.getText().toString().split(" - ");
                String code = CommonFunctions.lang.equalsIgnoreCase("ar") ? code1[0] : code1[1];
                code = code.replace(" ", "");
                tvCountryCode.setText(code);
                dialogSuggestion.dismiss();
            }
        };

        // Removing the previous watcher keeps exactly one filter on the field; otherwise each
        // opening would add another, and every keystroke would run all of them.
        // setOnItemClickListener below likewise replaces the previous picker's handler.
        if (suggestionWatcher != null)
            actSuggestion.removeTextChangedListener(suggestionWatcher);
        suggestionWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Case-insensitive substring match, so an empty query keeps every entry. The
                // adapter is rebuilt on each keystroke, and tvNoResult shows only while nothing
                // matches.
                String text = actSuggestion.getText().toString().toLowerCase();
                ArrayList<String> filterList = new ArrayList<>();
                for (String s : CommonFunctions.arrayIsdCode) {
                    if (s.toLowerCase().contains(text)) {
                        filterList.add(s);
                    }
                }
                if (filterList.size() == 0) {
                    if (tvNoResult.getVisibility() == View.GONE)
                        tvNoResult.setVisibility(View.VISIBLE);
                } else {
                    if (tvNoResult.getVisibility() == View.VISIBLE)
                        tvNoResult.setVisibility(View.GONE);
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.tv_autocomplete, filterList);
                actSuggestion.setAdapter(adapter);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        actSuggestion.addTextChangedListener(suggestionWatcher);
        actSuggestion.setOnItemClickListener(listener);
        dialogSuggestion.show();
    }

    public void showPasspotDialog() {
        tvHeader.setText(R.string.nationality);
        tvNoResult.setVisibility(View.GONE);
        actSuggestion.setText(null);
        actSuggestion.setHint(R.string.search_nation);

        final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

        final AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                // strPassCountry keeps the bare entry. The view gets "label - entry", the form
                // that EditProfile splits.
                strPassCountry = actSuggestion.getText().toString();
                tvPassIssued.setText(getResources().getString(R.string.passport_issued) + " - " + strPassCountry);
                dialogSuggestion.dismiss();
            }
        };
        if (suggestionWatcher != null)
            actSuggestion.removeTextChangedListener(suggestionWatcher);
        suggestionWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Same filter as the mobile code picker, run over arrayCountry; charSequence holds
                // the field's new text.
                String text = charSequence.toString().toLowerCase();
                ArrayList<String> filterList = new ArrayList<>();
                for (String s : CommonFunctions.arrayCountry) {
                    if (s.toLowerCase().contains(text)) {
                        filterList.add(s);
                    }
                }
                if (filterList.size() == 0) {
                    if (tvNoResult.getVisibility() == View.GONE)
                        tvNoResult.setVisibility(View.VISIBLE);
                } else {
                    if (tvNoResult.getVisibility() == View.VISIBLE)
                        tvNoResult.setVisibility(View.GONE);
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.tv_autocomplete, filterList);
                actSuggestion.setAdapter(adapter);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        actSuggestion.addTextChangedListener(suggestionWatcher);
        actSuggestion.setOnItemClickListener(listener);
        dialogSuggestion.show();
    }


    /**
     * Same flow as showPasspotDialog, but the chosen entry goes to tvNationality behind the
     * nationality label.
     */
    public void showNationalityDialog() {
        tvHeader.setText(R.string.nationality);
        tvNoResult.setVisibility(View.GONE);
        actSuggestion.setText(null);
        actSuggestion.setHint(R.string.search_nation);

        final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);


        final AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                // strNationality keeps the bare entry. The view gets "label - entry", which
                // EditProfile splits into name and code.
                strNationality = actSuggestion.getText().toString();
                tvNationality.setText(getResources().getString(R.string.nationality) + " - " + strNationality);
                dialogSuggestion.dismiss();
            }
        };
        if (suggestionWatcher != null)
            actSuggestion.removeTextChangedListener(suggestionWatcher);
        suggestionWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String text = charSequence.toString().toLowerCase();
                ArrayList<String> filterList = new ArrayList<>();
                for (String s : CommonFunctions.arrayCountry) {
                    if (s.toLowerCase().contains(text)) {
                        filterList.add(s);
                    }
                }
                if (filterList.size() == 0) {
                    if (tvNoResult.getVisibility() == View.GONE)
                        tvNoResult.setVisibility(View.VISIBLE);
                } else {
                    if (tvNoResult.getVisibility() == View.VISIBLE)
                        tvNoResult.setVisibility(View.GONE);
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.tv_autocomplete, filterList);
                actSuggestion.setAdapter(adapter);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        actSuggestion.addTextChangedListener(suggestionWatcher);
        actSuggestion.setOnItemClickListener(listener);
        dialogSuggestion.show();
    }


    /**
     * Opens a picker with today and 25 years on as its bounds and writes the choice as dd/MM/yyyy,
     * the format that EditProfile parses.
     */
    public void PassportExpiry() {
        datePickerDialog = new CustomDatePickerDialog(getActivity(), R.style.DatePickerStyle,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        try {
                            String days = String.valueOf(dayOfMonth);
                            if (days.length() == 1) {
                                days = "0" + dayOfMonth;
                            }
                            // DatePicker months start at 0, so index 2 becomes "03". Single-digit
                            // days and months get a leading zero, so day 5 of month index 2 is
                            // written "05/03/" followed by the year.
                            int x = month + 1;
                            String months = String.valueOf(x);
                            if (months.length() == 1) {
                                months = "0" + x;
                            }
                            String years = String.valueOf(year);
                            System.out.println(days + "/" + months + "/" + years);
                            txt_passportday.setText(days + "/" + months + "/" + years);


                        } catch (Exception e) {

                        }
                    }
                }, passportminYear, passportminMonth, passportminDay, passportmaxYear, passportmaxMonth, passportmaxDay);
        datePickerDialog.setTitle(getResources().getString(R.string.passport_expiry));
        datePickerDialog.show();
    }


    /**
     * Holds the picker opened last; PassportExpiry and DateofBirth each replace it.
     */
    private DatePickerDialog datePickerDialog;

    /**
     * Opens a picker limited to minYear/minMonth/minDay through maxYear/maxMonth/maxDay, starting
     * on the loaded birth date, and writes the choice as dd/MM/yyyy.
     */
    public void DateofBirth() {

        datePickerDialog = new CustomDatePickerDialog(getActivity(), R.style.DatePickerStyle,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        try {
                            String days = String.valueOf(dayOfMonth);
                            if (days.length() == 1) {
                                days = "0" + dayOfMonth;
                            }
                            int x = month + 1;
                            String months = String.valueOf(x);
                            if (months.length() == 1) {
                                months = "0" + x;
                            }
                            String years = String.valueOf(year);
                            System.out.println(days + "/" + months + "/" + years);
                            edt_dob.setText(days + "/" + months + "/" + years);

                        } catch (Exception e) {

                        }
                    }
                }, minYear, minMonth, minDay, maxYear, maxMonth, maxDay);
        // cmonth is 1-based, from dd/MM/yyyy text, so 1 is subtracted for the picker: "05/03/…"
        // opens on month index 2, and the 1/1/1980 default opens on index 0.
        datePickerDialog.updateDate(cyear, cmonth - 1, cday);
        datePickerDialog.show();
    }

    /**
     * Posts the stored e-mail as UserInfo.UserName and shows the loader before the request is
     * built. It is called once, from onViewCreated.
     */
    private void getTravelerInformation() {
        try {
            loaderDialog.show();
            JSONObject jobj = new JSONObject();
            jobj.put("UserName", PreferenceUtils.getEmail(getActivity()));
            JSONObject jreq = new JSONObject();
            jreq.put("UserInfo", jobj);
            final String requestBody = String.valueOf(jreq);
            StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.booking-service.example/api/MyBooking/GetTravellerInformations", response -> {
                loaderDialog.dismiss();
                Log.d("Response", response);
                // A form already left, e.g. replaced by home after a rebuild, is not filled.
                if (getView() == null)
                    return;
                // A literal "null" body means no profile. travellerInfo then stays null, and
                // EditProfile will not save.
                if (!TextUtils.isEmpty(response) && !TextUtils.equals("null", response)) {
                    travellerInfo = new Gson().fromJson(response, TravellerInfo.class);
                    setProfileDetails();
                }
            }, error -> {
                loaderDialog.dismiss();
                Log.e("VolleyError", "VolleyError == " + error);
                if (error != null && error.networkResponse != null) {
                    if (AppUtils.checkAuthError(getActivity(), error)) {
                        return;
                    }
                    if (error.networkResponse.statusCode == 500) {
                        Utils.showAlertDialog(getActivity(), getString(R.string.error_app), false);
                    }
                } else {
                    if (error instanceof ParseError) {
                        Utils.showAlertDialog(getActivity(), getString(R.string.no_result), false);
                    } else if (Utils.checkInternetStateError(getActivity(), error) == 1) {
                        Utils.showAlertDialog(getActivity(), getString(R.string.error_network), false);
                    }
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Authorization", "bearer " + PreferenceUtils.getAccessToken(getActivity()));
                    return headers;
                }

                @Override
                public byte[] getBody() throws AuthFailureError {
                    return requestBody == null ? null : requestBody.getBytes(StandardCharsets.UTF_8);
                }

                @Override
                public String getBodyContentType() {
                    return "application/json; charset=utf-8";
                }
            };
            SyncUtils.get().addToRequestQueue(stringRequest, "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the loaded values into fields and views. Most views are written only when their value
     * is non-empty, so an empty value leaves the default, such as the preset mobile code.
     */
    private void setProfileDetails() {
        if (travellerInfo != null) {
            Titles = travellerInfo.getTitle();
            FirstName = travellerInfo.getFirstName();
            LastName = travellerInfo.getLastName();
            MiddleName = travellerInfo.getMiddleName();
            DateOfBirth = travellerInfo.getDateOfBirth();
            Gender = travellerInfo.getGender();
            MobileCode = travellerInfo.getMobileCode();
            MobileNumber = travellerInfo.getMobileNumber();
            PassportNumber = travellerInfo.getPassportNumber();
            MobileCode = travellerInfo.getMobileCode();
            Citizenship = travellerInfo.getCountryCode();

            if (!TextUtils.isEmpty(Titles)){
                // CommonFunctions.getTitle turns the stored title into the text searched for in
                // the spinner's adapter.
                String title = CommonFunctions.getTitle(Titles);
                Spn_title.setSelection(((ArrayAdapter<String>) Spn_title.getAdapter()).getPosition(title));
            }
            if (!TextUtils.isEmpty(FirstName)) {
                EdtFname.setText(FirstName);
            }
            if (!TextUtils.isEmpty(LastName)) {
                EdtLname.setText(LastName);
            }
            if (!TextUtils.isEmpty(Gender)) {
            }
            if (!TextUtils.isEmpty(MobileCode)) {
                // Spaces are removed as the mobile code picker does, so "+ 1" shows as "+1".
                MobileCode = MobileCode.replace(" ", "");
                System.out.println(MobileCode);
                tvCountryCode.setText(MobileCode);

            }
            if (!TextUtils.isEmpty(MobileNumber)) {
                edt_mob.setText(MobileNumber);
            }
            if (!TextUtils.isEmpty(PassportNumber)) {
                EdtFname.setText(travellerInfo.getFirstName());
            }
            if (!TextUtils.isEmpty(DateOfBirth)) {
                edt_dob.setText(DateOfBirth);
                // Read as dd/MM/yyyy: "05/03/…" gives cday 5 and cmonth 3, which DateofBirth turns
                // into the picker's start day.
                String[] arrSPlit = DateOfBirth.split("/");
                cday = Integer.parseInt(arrSPlit[0]);
                cmonth = Integer.parseInt(arrSPlit[1]);
                cyear = Integer.parseInt(arrSPlit[2]);
            } else {
                cday = 1;
                cmonth = 1;
                cyear = 1980;
                edt_dob.setText("");
            }
            try {
                // A two-character value is taken as a code and looked up. A value containing "-"
                // is shown as is. Any other non-empty value, such as the name EditProfile saves,
                // goes through getCountryName_n_code. A null country code throws on trim and lands
                // in the catch, which sets the default nationality.
                if (!TextUtils.isEmpty(travellerInfo.getCountryCode().trim())) {

                    String Mob = travellerInfo.getCountryCode().trim();
                    if (Mob.length() == 2) {
                        tvNationality.setText(getResources().getString(R.string.nationality) + " - " + Utils.getCountryName_n_CodeFromCode(Mob));
                    } else if (Mob.contains("-")) {

                        tvNationality.setText(getResources().getString(R.string.nationality) + " - " + Mob);
                    } else {

                        if (Mob.length() > 0) {
                            tvNationality.setText(getResources().getString(R.string.nationality) + " - " + Utils.getCountryName_n_code(Mob));

                        } else {
                            Utils.setDefaultNationalityCountry_Code(getActivity(), tvNationality);

                        }
                    }
                }

            } catch (Exception ex) {
                Utils.setDefaultNationalityCountry_Code(getActivity(), tvNationality);

            }
            if (!TextUtils.isEmpty(PassportNumber)) {
                edt_passportno.setText(PassportNumber);
            }
            // The passport issue place, or the stored ISO code preference when it is empty, is
            // searched for in the last two characters of each arrayCountry entry, and the first
            // hit fills tvPassIssued. "US" matches "UNITED STATES - US"; a longer value cannot fit
            // in a two-character tail, so the view keeps its text.
            String coutryOfPlace = "";
            if (!TextUtils.isEmpty(travellerInfo.getPassportIssuePlace())) {
                coutryOfPlace = travellerInfo.getPassportIssuePlace();
                Log.e("passport issued : get", coutryOfPlace);
            } else {
                coutryOfPlace = PreferenceUtils.getISOCODE(getContext());
            }

            for (String s : CommonFunctions.arrayCountry) {
                String countrycode = s.substring(Math.max(s.length() - 2, 0));
                if (countrycode.contains(coutryOfPlace)) {
                    tvPassIssued.setText(getResources().getString(R.string.passport_issued) + " - " + s);
                    break;
                }
            }

            // Shown as stored; EditProfile later parses this text as dd/MM/yyyy.
            if (!TextUtils.isEmpty(travellerInfo.getPassportExpiryDate())) {
                txt_passportday.setText(travellerInfo.getPassportExpiryDate());
            }
            PassengerId = travellerInfo.getPassengerId();
        }
    }

}
