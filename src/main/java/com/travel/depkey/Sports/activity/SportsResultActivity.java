/*
 * Displays sports search results in a RecyclerView and lets the user pick teams or locations from
 * suggestion dialogs. onCreate either reuses the static sportsResultItem list left by a previous
 * instance, when CommonFunctions.modify is set, or starts backMethod. backMethod issues an
 * authenticated GET built from the intent's "url" query, parses the reply through
 * SportsDataHandler into that static list, then copies it into arrayList on the UI thread. Request
 * and parse failures post codes to handler, which dismisses the loader and shows an alert that
 * finishes the activity. In parallel, LoadAssetAsyncTask turns two asset JSON files into "Name ~
 * Type , Id" strings that the two suggestion dialogs filter and split back apart.
 */
package com.travel.depkey.Sports.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.travel.depkey.HomeActivity;
import com.travel.depkey.R;
import com.travel.depkey.SplashActivity;
import com.travel.depkey.Sports.Model.SportsResultItemModel;
import com.travel.depkey.Sports.adapter.SportsResultAdapter;
import com.travel.depkey.Sports.dataHandler.SportsDataHandler;
import com.travel.depkey.Sports.dataHandler.UrlClasses;
import com.travel.depkey.flight.support.HttpHandler;
import com.travel.depkey.utilities.AppUtils;
import com.travel.depkey.utilities.CommonFunctions;
import com.travel.depkey.utilities.CustomTextView;
import com.travel.depkey.utilities.PreferenceUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also an item-click listener: onItemClick just records the tapped model in selectedSItem and
 * raises isItemClick.
 */
public class SportsResultActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    SportsResultAdapter mAdapter;
    /**
     * Static, so it outlives this activity and is shared by every instance. parseSportsResult
     * replaces the reference on the worker thread, onPostExecute copies it into arrayList, and the
     * modify branch of onCreate reuses whatever it holds.
     */
    static ArrayList<SportsResultItemModel> sportsResultItem;
    /**
     * The adapter keeps this exact reference, so results must be written with clear and addAll on
     * this same list and followed by notifyDataSetChanged; assigning a new list would leave the
     * adapter showing stale data.
     */
    ArrayList<SportsResultItemModel> arrayList = new ArrayList<>();
    ArrayList<SportsResultItemModel> sportsResultItemsTemp;
    /**
     * loadAssets swaps in fully built lists from a pool thread, and volatile makes the new
     * references visible to the text watchers on the UI thread. Until then the watchers filter
     * empty lists and show the no-match view.
     */
    volatile ArrayList<String> arrayTeam = new ArrayList<String>(), arrayLocation = new ArrayList<String>();

    /**
     * Remain "All" until a suggestion is picked, when they become the type word from the picked
     * entry.
     */
    String strTeamType = "All";
    String strLocationType = "All";

    /**
     * sdfUrl reads and writes "dd MMM yyyy", sdf_for_Url writes "dd/MM/yyyy", and sdfPrint adds
     * the weekday; parseDate converts from the first form to the second.
     */
    private SimpleDateFormat sdfUrl,sdfPrint,sdf_for_Url;
    CommonFunctions mCommonFunctions;
    SportsDataHandler sportsDataHandler;

    CustomTextView tvHeaderDate;
    UrlClasses urlObj;
    String main_url;


    Dialog dialogProgressLoader,dialogSuggestion;
    String strTeamName, strCheckoutDate, strCheckinDate,strSportsLocation;
    String str_url = "";
    /**
     * Stay 0 until a team or location suggestion is chosen and its trailing id is parsed.
     */
    int intTeamId = 0, intLocationId = 0;
    TextView tvProgressText,tvNoResult;

    ArrayList<Date> dates = new ArrayList<>();
    AutoCompleteTextView actSuggestion;
    private TextWatcher suggestionWatcher;
    AssetManager assetManager;
    SportsResultItemModel selectedSItem;
    boolean isItemClick = false;

    /**
     * Static so other screens can read the header built here; setupView fills both from the intent
     * extras.
     */
    public static String headTitle, headDate;
    /**
     * Filled in setupView relative to the moment the screen opens: check-in is today, check-out at
     * least tomorrow, and the two upper bounds lie 312 and 726 days ahead.
     */
    Date minCheckout, selcheckindate, selCheckoutdate, nextYearCheckout, nextYearCheckin;
    Calendar currday;

    Dialog dialogDate;
    /**
     * Order matters: setupView creates the adapter, the loader dialog and the temp list that both
     * branches below touch, so it has to run before either branch.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sports_result);

        SplashActivity.loadLocale(this);
        mCommonFunctions = new CommonFunctions(this);
        sportsDataHandler = new SportsDataHandler();
        urlObj = new UrlClasses();
        setupView();




        // Must be read before backMethod starts, because makePostRequest appends it as the query
        // string of the search URL.
        str_url = getIntent().getStringExtra("url");
        // Reuse path: the static results are shown without a network call, and the flag is cleared
        // so the next creation searches again.
        if (CommonFunctions.modify) {
            arrayList.addAll(sportsResultItem);
            mAdapter.notifyDataSetChanged();
            CommonFunctions.modify = false;
            CommonFunctions.strSearchId = null;
        }else {
            // An empty parameter selects the plain-search branch of doInBackground; a non-empty
            // one is treated as a currency code.
            new backMethod().execute("");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Wires the header, list, dialogs and date fields from the intent, then starts the asset load.
     */
    private void setupView() {
        tvHeaderDate = (CustomTextView) findViewById(R.id.tvHeaderDate);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        RecyclerView mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(layoutManager);
        // Bound to arrayList while it is still empty; results reach it later through in-place
        // updates.
        mAdapter = new SportsResultAdapter(this, arrayList);


        ImageView ivSearch = (ImageView) findViewById(R.id.ivSearch);
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mainIntent = new Intent(getApplicationContext(), HomeActivity.class);
                startActivity(mainIntent);
                finishAffinity();
            }
        });

        mRecyclerView.setAdapter(mAdapter);

        // The intent dates arrive as day/month/year with slashes; dfnew gives the short day-month
        // form used for headDate and dfnew2 the day-month-year form used for the visible header
        // and the stored preference.
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy",new Locale("en"));
        SimpleDateFormat dfnew = new SimpleDateFormat("dd MMM",new Locale("en"));
        SimpleDateFormat dfnew2 = new SimpleDateFormat("dd MMM yyyy",new Locale("en"));
        try {
            // A ParseException skips the rest of this block, leaving the back button without a
            // listener, the title empty and headDate unchanged.
            Date dStart = df.parse(getIntent().getStringExtra("start_date"));
            String strStartDate = dfnew.format(dStart);
            Date dEnd = df.parse(getIntent().getStringExtra("end_date"));
            String strEndDate = dfnew.format(dEnd);
            PreferenceUtils.setSportsStartDate(this,getIntent().getStringExtra("start_date"));
            PreferenceUtils.setSportsEndDate(this,getIntent().getStringExtra("end_date"));

            ImageView ivBack = (ImageView) findViewById(R.id.ivBack);
            // For "en" the range reads start to end; for any other language the end date is
            // written first, in both the header and the stored preference.
            if (CommonFunctions.lang.equals("en")){
                tvHeaderDate.setText( (dfnew2.format(dStart) + " - " + dfnew2.format(dEnd)));
                PreferenceUtils.setSportsDate(this,(dfnew2.format(dStart) + " - " + dfnew2.format(dEnd)));
            } else {
                tvHeaderDate.setText( (dfnew2.format(dEnd) + " - " + dfnew2.format(dStart)));
                PreferenceUtils.setSportsDate(this,(dfnew2.format(dEnd) + " - " + dfnew2.format(dStart)));
            }

            ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
            tvTitle.setGravity(Gravity.BOTTOM);

            // The assignment inside setText also stores the title in the static headTitle.
            tvTitle.setText(  headTitle = getIntent().getStringExtra("type"));
            if (CommonFunctions.lang.equalsIgnoreCase("en")){
                headDate = strStartDate + " - " + strEndDate;
            } else {
                headDate =  strEndDate + " - " + strStartDate;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }


        // Full-screen and not cancelable, so it closes only when onPostExecute or handler
        // dismisses it.
        dialogProgressLoader = new Dialog(SportsResultActivity.this, android.R.style.Theme_Translucent);
        dialogProgressLoader.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogProgressLoader.getWindow().setGravity(Gravity.TOP);
        dialogProgressLoader.setContentView(R.layout.dialog_loader);
        dialogProgressLoader.setCancelable(false);

        tvProgressText = (TextView) dialogProgressLoader.findViewById(R.id.tv_progress_text);
        tvProgressText.setText(getResources().getString(R.string.searching_loader_text));
        tvProgressText.setVisibility(View.VISIBLE);

        // Created only when null so a list left by an earlier instance survives for the modify
        // branch; the temp list is always fresh.
        if (sportsResultItem == null) sportsResultItem = new ArrayList<>();
        sportsResultItemsTemp = new ArrayList<>();


        dialogSuggestion = new Dialog(SportsResultActivity.this, android.R.style.Theme_Translucent);
        dialogSuggestion.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogSuggestion.getWindow().setGravity(Gravity.TOP);
        dialogSuggestion.setContentView(R.layout.dialog_suggestion);
        ImageView ivBack = (ImageView) dialogSuggestion.findViewById(R.id.ivBack);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialogSuggestion.dismiss();
            }
        });

        // One auto-complete field and one no-match label serve both the team and the location
        // dialogs, which is why each show method resets them before use.
        actSuggestion = (AutoCompleteTextView)dialogSuggestion.findViewById(R.id.mAutoCompleteTextView);
        tvNoResult = (TextView) dialogSuggestion.findViewById(R.id.tvNoMatch);


        dialogDate = new Dialog(SportsResultActivity.this, android.R.style.Theme_Translucent);
        dialogDate.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogDate.getWindow().setGravity(Gravity.TOP);
        dialogDate.setContentView(R.layout.dialog_date_picker);

        sdfUrl = new SimpleDateFormat("dd MMM yyyy",new Locale("en"));
        sdf_for_Url = new SimpleDateFormat("dd/MM/yyyy",new Locale("en"));
        sdfPrint = new SimpleDateFormat("dd,MMM,yyyy,EEEE",new Locale("en"));

        // nextYearCheckin ends up as today plus 312 days, since the value taken from currday is
        // overwritten below.
        currday = Calendar.getInstance();
        nextYearCheckin = currday.getTime();
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, 312);
        nextYearCheckin = calendar.getTime();

        // Formatted with sdfUrl, so it reads like "dd MMM yyyy"; parseDate can turn it into the
        // slash form.
        strCheckinDate = sdfUrl.format(currday.getTime());
        selcheckindate = currday.getTime();

        calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        minCheckout = calendar.getTime();
        selCheckoutdate = minCheckout;

        strCheckoutDate = sdfUrl.format(minCheckout.getTime());

        calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, 726);
        nextYearCheckout = calendar.getTime();


        // Replaces the activity-context instance made in onCreate with one built on the
        // application context.
        mCommonFunctions = new CommonFunctions(getApplicationContext());
        assetManager = getAssets();

        // Runs on the thread pool rather than the default serial executor, so parsing the assets
        // does not queue ahead of or behind backMethod, which uses plain execute.
        new LoadAssetAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        main_url = "https://api.travel-portal.example/" + CommonFunctions.lang+ urlObj.getSportsSearch();

    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        selectedSItem = (SportsResultItemModel) adapterView.getItemAtPosition(position);
        isItemClick = true;
    }

    /**
     * Background wrapper for loadAssets; its pre and post steps add nothing beyond the base calls.
     */
    public class LoadAssetAsyncTask extends AsyncTask<Void, String, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(Void... params) {
            loadAssets();
            return null;
        }

        @Override
        protected void onPostExecute(Void v) {
            super.onPostExecute(v);


        }
    }

    /**
     * Search task: clears old results on the UI thread, fetches and parses on a worker thread,
     * then publishes to the adapter.
     */
    private class backMethod extends AsyncTask<String, String, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                // Emptied first so the size check in onPostExecute reflects only this search; if
                // it finds nothing, the list stays empty and the adapter keeps its previous rows.
                if (sportsResultItem != null ) {
                    sportsResultItem.clear();
                }
                if (sportsResultItemsTemp != null) {
                    sportsResultItemsTemp.clear();
                }

                dialogProgressLoader.show();

            } catch (final Exception e) {
                Log.e("Exception",e.toString());
            }
        }

        @Override
        protected Void doInBackground(String... params) {

            String resultStr = "";
            // The plain branch hands the whole response to parseSportsResult. The currency branch
            // fetches only when the code differs from CommonFunctions.strCurrency and expects the
            // items under data.Item, guarded by data.IsResult.
            if (params[0].isEmpty()) {
                resultStr = makePostRequest(false, "");
                if (resultStr != null) {
                    parseSportsResult(resultStr);
                }
            } else {
                if (!params[0].equalsIgnoreCase(CommonFunctions.strCurrency)) {
                    resultStr = makePostRequest(true, params[0]);
                    if (resultStr != null) {
                        try {
                            // Stored before parsing, so calling again with the same code skips the
                            // request even if parsing then fails.
                            CommonFunctions.strCurrency = params[0];
                            JSONObject response = new JSONObject(resultStr);
                            JSONObject jsonObject = response.getJSONObject("data");
                            boolean IsResult = jsonObject.getBoolean("IsResult");
                            if (IsResult) {
                                parseSportsResult(jsonObject.getString("Item"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // HttpHandler.statuscode is static and left by the last request; on 401 the auth check
            // runs in place of publishing results, and the loader is not dismissed in this branch.
            if (HttpHandler.statuscode == 401) {
               AppUtils.checkAuthError(SportsResultActivity.this);
            } else {
                try {
                    tvProgressText.setText(getResources().getString(R.string.loading));
                    if (dialogProgressLoader.isShowing()) {
                        dialogProgressLoader.dismiss();
                    }
                    // Results replace the adapter contents only when something was parsed; the
                    // empty case is reported through handler instead.
                    if (sportsResultItem.size() > 0 ) {
                        if (arrayList != null ) {
                            arrayList.clear();
                        }
                        arrayList.addAll(sportsResultItem);
                        mAdapter.notifyDataSetChanged();
                    }

                } catch (Exception e) {
                    Log.e("Exception",e.toString());

                }
            }

        }
    }

    /**
     * Builds the search URL, fetches it with the stored access token as a header, and returns the
     * raw JSON only when Response.Items is non-empty. Otherwise it posts a code to handler and
     * returns null: 3 for an empty array or a null value, 1 for an I/O error other than 401, and 2
     * for anything else, including a reply lacking Response.
     */
    private String makePostRequest(boolean isFilter, String strCurr) {

        try {
            // Every space and newline is removed from the whole URL, query included, so a value
            // such as "Red Team" is sent as "RedTeam".
            String URL  = ("https://api.travel-portal.example/" + CommonFunctions.lang + "/Sports/SportsSearch?"
                    + str_url).replace(" ", "").replaceAll(
                    "\n", "");
            HttpHandler mHandler= new HttpHandler();
            // calling http service call method
            String jsonStr = mHandler.makegetServiceCallWithHeader(URL, PreferenceUtils.getAccessToken(this));

            System.out.println("------------------Received result-------------" + jsonStr);
            JSONObject response = new JSONObject(jsonStr);
            JSONObject jsonObject = response.getJSONObject("Response");
            JSONArray jsonarry =jsonObject.getJSONArray("Items");

            if (jsonarry.length() == 0 ) {
                handler.sendEmptyMessage(3);
            } else {
                return jsonStr;
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
            handler.sendEmptyMessage(3);
        } catch (IOException e) {
            // On 401 no message is posted; onPostExecute sees the status code and runs the auth
            // check instead.
            if (HttpHandler.statuscode != 401) {
                e.printStackTrace();
                handler.sendEmptyMessage(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
            handler.sendEmptyMessage(2);
        }
        return null;
    }

    /**
     * Built while the activity is constructed on the main thread, so handleMessage runs on the UI
     * thread and may touch dialogs. Codes 1 to 4 all dismiss the loader and show the same
     * no-result alert; any other code is ignored.
     */
    private Handler handler = new Handler() {
        public void handleMessage(final Message msg) {
            if (msg.what == 1) {
                if (dialogProgressLoader.isShowing()) {
                    dialogProgressLoader.dismiss();
                }
                noResultAlert(false, getResources().getString(R.string.no_result));
            } else if (msg.what == 2) {
                if (dialogProgressLoader.isShowing()) {
                    dialogProgressLoader.dismiss();
                }
                noResultAlert(false, getResources().getString(R.string.no_result));
            } else  if (msg.what == 3) {
                if (dialogProgressLoader.isShowing()) {
                    dialogProgressLoader.dismiss();
                }
                noResultAlert(false, getResources().getString(R.string.no_result));
            } else if (msg.what == 4) {
                if (dialogProgressLoader.isShowing()) {
                    dialogProgressLoader.dismiss();
                }
                noResultAlert(false, getResources().getString(R.string.no_result));
            }
        }
    };

    /**
     * With isReset the dialog gets a reset button whose click does nothing further; otherwise its
     * OK button closes the dialog and finishes the activity. It cannot be cancelled, so the user
     * must press the button.
     */
    public void noResultAlert(boolean isReset, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(SportsResultActivity.this);
        builder.setMessage(msg);
        if (isReset) {
            builder.setNegativeButton(getResources().getString(R.string.reset_filter), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
        } else {
            builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    finish();
                }
            });
        }
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * An empty JSON object posts code 3. Otherwise SportsDataHandler builds a new list that
     * replaces the static reference, which is why onPostExecute reads the field again after this
     * returns.
     */
    private void parseSportsResult(String jsonString) {
        try {
            if (jsonString != null) {
                JSONObject jsonObj = new JSONObject(jsonString);

                if (jsonObj.length() == 0) {
                    handler.sendEmptyMessage(3);
                } else {
                    sportsResultItem = sportsDataHandler.parseSportsResult(jsonString);
                    // length counts the top-level keys of the response object, not the parsed
                    // items.
                    int intCount = jsonObj.length();
                    System.out.println("Result count = " + intCount);
                }

            }
            System.out.println("------------------Parsing finished-------------");
        } catch (final JSONException e) {
            // When CommonFunctions.blCurr is set every failure posts code 4; otherwise JSON and
            // null errors post 3 and other errors 2. handler treats all of them alike.
            if (CommonFunctions.blCurr) {
                handler.sendEmptyMessage(4);
            } else {
                handler.sendEmptyMessage(3);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
            if (CommonFunctions.blCurr) {
                handler.sendEmptyMessage(4);
            } else {
                handler.sendEmptyMessage(3);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (CommonFunctions.blCurr) {
                handler.sendEmptyMessage(4);
            } else {
                handler.sendEmptyMessage(2);
            }
        }
    }

    /**
     * Resets the shared field, installs a team filter and shows the dialog. A pick splits the
     * chosen entry "Caption\n     ~ Type\n  , Id". For example "Red Team\n     ~ Competitior\n  ,
     * 42" gives strTeamName "Red Team", strTeamType "Competitior" and intTeamId 42. A caption
     * containing "~" or "," would shift these splits.
     */
    public void showTeamDialog(final TextView tvTeamName) {
        tvNoResult.setVisibility(View.GONE);
        actSuggestion.setText(null);
        actSuggestion.setHint(R.string.select_team_sports_nane);

        InputMethodManager inputmethodManager = (InputMethodManager) getSystemService(SportsResultActivity.this.INPUT_METHOD_SERVICE);
        inputmethodManager.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);

        final AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                InputMethodManager inputmethodManager = (InputMethodManager) getSystemService
                        (SportsResultActivity.this.INPUT_METHOD_SERVICE);
                inputmethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                ////product ~ type ,id
                String aa[] = actSuggestion.getText().toString().split("~");

                // Surrounding whitespace is trimmed from the caption, so "Red Team" stays
                // "Red Team".
                strTeamName = aa[0].trim();

                strTeamName = strTeamName.replace("\n", "");

                tvTeamName.setText(aa[0].trim());
                tvTeamName.setSelected(true);

                // bb[0] keeps newline and padding until the next two lines remove them; bb[1] is "
                // 42" in the example and becomes 42 once its spaces are removed.
                String bb[] = aa[1].split(",");

                strTeamType = bb[0].replace("\n", "");

                strTeamType = strTeamType.replace(" ", "");

                // An Id that is not a plain integer throws NumberFormatException here, and nothing
                // in this listener catches it.
                intTeamId = Integer.parseInt(bb[1].replace(" ", ""));

                dialogSuggestion.dismiss();


            }
        };

        // The watcher from the previous dialog is removed first, since both dialogs share this
        // field and two watchers would both reset its adapter.
        actSuggestion.removeTextChangedListener(suggestionWatcher);
        actSuggestion.addTextChangedListener(suggestionWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Case-insensitive substring match on the whole entry, type and id included, so
                // typing "tour" lists every Tournament entry and typing digits can match ids.
                String enteredText = s.toString().toLowerCase();
                ArrayList<String> sampleStr = new ArrayList<>();
                for (String str : arrayTeam) {
                    if (str.toLowerCase().contains(enteredText)) {
                        sampleStr.add(str);
                    }
                }
                // The no-match label tracks whether the filtered list is empty, flipping only when
                // its state changes.
                if (sampleStr.size() == 0) {
                    if (tvNoResult.getVisibility() == View.GONE)
                        tvNoResult.setVisibility(View.VISIBLE);
                } else {
                    if (tvNoResult.getVisibility() == View.VISIBLE)
                        tvNoResult.setVisibility(View.GONE);
                }
                // A new adapter is built on every keystroke from the filtered copy, leaving
                // arrayTeam itself unchanged.
                ArrayAdapter adapter = new ArrayAdapter<String>(
                        SportsResultActivity.this, R.layout.tv_autocomplete, sampleStr);
                actSuggestion.setAdapter(adapter);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        actSuggestion.setOnItemClickListener(onItemClickListener);
        dialogSuggestion.show();


    }
    /**
     * Same flow as showTeamDialog over arrayLocation, except the target label is cleared before
     * the dialog opens. For "Main Stadium\n      ~ Stadiums\n , 7" a pick sets strSportsLocation
     * "Main Stadium", strLocationType "Stadiums" and intLocationId 7.
     */
    public void showLocationDialog(final TextView tvLocationName) {
        tvNoResult.setVisibility(View.GONE);
        actSuggestion.setText(null);
        actSuggestion.setHint(R.string.location);
        tvLocationName.setText(null);

        InputMethodManager inputmethodManager = (InputMethodManager) getSystemService(SportsResultActivity.this.INPUT_METHOD_SERVICE);
        inputmethodManager.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);

        final AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                InputMethodManager inputmethodManager = (InputMethodManager) getSystemService
                        (SportsResultActivity.this.INPUT_METHOD_SERVICE);
                inputmethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                ////product ~ type ,id
                String aa[] = actSuggestion.getText().toString().split("~");

                // The same "Name ~ Type , Id" split is used here, and surrounding whitespace is
                // trimmed from the name.
                strSportsLocation = aa[0].trim();

                tvLocationName.setText(aa[0].trim());
                tvLocationName.setSelected(true);

                String bb[] = aa[1].split(",");

                // trim removes only the surrounding newline and spaces, so inner spaces in the
                // type survive, unlike the team path, which removes every space.
                strLocationType = bb[0].trim();

                intLocationId = Integer.parseInt(bb[1].replace(" ", ""));

                dialogSuggestion.dismiss();


            }
        };

        actSuggestion.removeTextChangedListener(suggestionWatcher);
        actSuggestion.addTextChangedListener(suggestionWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String enteredText = s.toString().toLowerCase();
                ArrayList<String> sampleStr = new ArrayList<>();
                for (String str : arrayLocation) {
                    if (str.toLowerCase().contains(enteredText)) {
                        sampleStr.add(str);
                    }
                }
                if (sampleStr.size() == 0) {
                    if (tvNoResult.getVisibility() == View.GONE)
                        tvNoResult.setVisibility(View.VISIBLE);
                } else {
                    if (tvNoResult.getVisibility() == View.VISIBLE)
                        tvNoResult.setVisibility(View.GONE);
                }
                ArrayAdapter adapter = new ArrayAdapter<String>(SportsResultActivity.this, R.layout.tv_autocomplete, sampleStr);
                actSuggestion.setAdapter(adapter);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        actSuggestion.setOnItemClickListener(onItemClickListener);
        dialogSuggestion.show();
    }

    /**
     * Reads both asset files into strings and builds the suggestion entries in local lists,
     * publishing them to the fields only at the end, so watchers never see a half-filled list. Any
     * exception, such as a missing file, bad JSON or an unmapped type, skips publishing and the
     * fields keep their previous lists.
     */
    private void loadAssets() {

        InputStream streamTeams = null, streamLocation=null;

        try {
            streamTeams = assetManager.open("SportsSearch.json");
            streamLocation = assetManager.open("SportsLocationSearch.json");
        } catch (IOException e) {
            e.printStackTrace();
        }
        BufferedReader readerTeam = null,readerLocation=null;
        try {
            readerTeam = new BufferedReader(new InputStreamReader(streamTeams));
            readerLocation = new BufferedReader(new InputStreamReader(streamLocation));
            StringBuilder buildTeam = new StringBuilder();
            StringBuilder buildLocation = new StringBuilder();
            String line = "";
            String line1="";

            // Lines are joined with no separator, which JSON parsing tolerates because line breaks
            // there are only whitespace.
            while ((line = readerTeam.readLine()) != null) {
                buildTeam.append(line);
            }
            while ((line1 = readerLocation.readLine()) != null) {
                buildLocation.append(line1);
            }
            String jsonStringSports = buildTeam.toString();
            String jsonStringLocation=buildLocation.toString();

            ArrayList<String> arrayTeam = new ArrayList<String>();
            ArrayList<String> arrayLocation = new ArrayList<String>();

            if (jsonStringSports != null) {
                JSONObject teamsjson = new JSONObject(jsonStringSports);

                JSONArray dataArray = teamsjson.getJSONArray("SportsClass");
                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject jsonObject = dataArray.getJSONObject(i);
                    // All three branches build the same string; only getSearchType varies the type
                    // label. The embedded newlines and padding lay the entry out over three lines
                    // in the dropdown and are stripped again when a pick is parsed.
                    if (jsonObject.getInt("SearchType") == 1){
                        arrayTeam.add(jsonObject.getString("Caption") + "\n     ~ " + getSearchType(jsonObject.getInt("SearchType"))
                                + "\n  , " + jsonObject.getString("Id"));
                    } else if (jsonObject.getInt("SearchType") == 2){
                        arrayTeam.add(jsonObject.getString("Caption") + "\n     ~ " + getSearchType(jsonObject.getInt("SearchType"))
                                + "\n  , " + jsonObject.getString("Id" ));
                    } else {
                        arrayTeam.add(jsonObject.getString("Caption") + "\n     ~ " + getSearchType(jsonObject.getInt("SearchType"))
                                + "\n  , " + jsonObject.getString("Id"));
                    }
                }
            }
            if (jsonStringLocation != null) {
                JSONObject teamsjson = new JSONObject(jsonStringLocation);

                JSONArray dataLocation = teamsjson.getJSONArray("Locations");
                for (int i = 0; i < dataLocation.length(); i++) {
                    JSONObject jsonObject = dataLocation.getJSONObject(i);
                    // Location entries use the same "Name ~ Type , Id" shape with slightly
                    // different padding, which the trim and space removal in showLocationDialog
                    // absorb.
                    arrayLocation.add(jsonObject.getString("LocationName") + "\n      ~ " + getLocationType(jsonObject.getInt("LocationType"))
                                + "\n , " + jsonObject.getString("LocationId"));
                }
            }


            // Published last, after both files parsed, so a failure in either leaves both fields
            // as they were.
            this.arrayTeam = arrayTeam;
            this.arrayLocation = arrayLocation;
            streamTeams.close();
            streamLocation.close();
            readerTeam.close();
            readerLocation.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            if (readerTeam != null) {
                try {
                    readerTeam.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }


    }

    /**
     * Maps SearchType 1, 2 and 3 to the three labels by index type - 1; any other value throws
     * ArrayIndexOutOfBoundsException, which aborts loadAssets.
     */
    private String getSearchType(final int type) {
        final String[] searhType = {"Sports", "Competitior", "Tournament"};
        return searhType[type - 1];
    }

    /**
     * LocationType values start at 4, so 4, 5 and 6 map to the three labels; for example 5 gives
     * index 1, "Cities". Other values throw and abort loadAssets.
     */
    private String getLocationType(final int type) {
        final String[] searhType = {"Countries", "Cities", "Stadiums"};
        return searhType[type - 4];
    }


    /**
     * Plain informational alert titled with the app name; OK just closes it.
     */
    public void showAlert(String err) {
        String title = getResources().getString(R.string.app_name);
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(title);
        alertDialog.setMessage(err);
        alertDialog.setPositiveButton(getResources().getString(R.string.ok), null);
        alertDialog.show();
    }

    /**
     * The settings button opens the system wireless settings screen, and cancel simply closes the
     * dialog.
     */
    public void noInternetAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.error_no_internet_title));
        builder.setMessage(getResources().getString(R.string.error_no_internet_msg));
        builder.setPositiveButton(getResources().getString(R.string.error_no_internet_settings), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.error_no_internet_cancel), null);
        builder.show();
    }

    /**
     * Clears the shared static list, so any later reader of sportsResultItem finds it empty unless
     * a new search refills it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        sportsResultItem.clear();
        sportsResultItemsTemp.clear();
    }

    /**
     * Sends a GET to the sports search path with the model's string form appended, passing the
     * access token and the current CommonFunctions.strSportsSID. It returns the raw reply, which
     * stays "" if the call throws.
     */
    public class backService extends AsyncTask<SportsResultItemModel, Void, String> {
        String sessionResult = "";
        SportsResultItemModel sItem;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(SportsResultItemModel... params ) {
            sItem = params[0];
            try {
                String strURL = "https://api.travel-portal.example/" +CommonFunctions.lang+
                        urlObj.getSportsSearch()+params[0];
               HttpHandler mHandler= new HttpHandler();
                // calling http service call method
                sessionResult = mHandler.makeServiceCallGET(strURL,
                        PreferenceUtils.getAccessToken(SportsResultActivity.this),
                        CommonFunctions.strSportsSID);
                System.out.println("result"+ sessionResult);
                // The reply is parsed only to check that it is JSON; the object is discarded and a
                // failure is just logged.
                new JSONObject(sessionResult);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return sessionResult;
        }

        @Override
        protected void onPostExecute(String result) {
            // Stores the item's search id so the next call sends it as the session id.
            CommonFunctions.strSportsSID = sItem.getSearchID();
            // The || short-circuits: AppUtils.checkAuthError runs only when the reply is not
            // "true", and the base method is called when the reply is "true" or that check returns
            // false.
            if (sessionResult.equalsIgnoreCase("true") || !AppUtils.checkAuthError(SportsResultActivity.this)) {
                super.onPostExecute(result);
            }
        }
    }

    /**
     * Converts a date in the sdfUrl "dd MMM yyyy" form, such as strCheckinDate, into the slash
     * form of sdf_for_Url. It returns null when the text does not parse.
     */
    public String parseDate(final String dateString) {
        final SimpleDateFormat sdf = sdfUrl;
        final SimpleDateFormat sdfURL = sdf_for_Url;
        String dateStr = null;
        try {
            final Date date = sdf.parse(dateString);
            dateStr = sdfURL.format(date);
        } catch (final ParseException e) {
            e.printStackTrace();
        }
        return dateStr;
    }
}
