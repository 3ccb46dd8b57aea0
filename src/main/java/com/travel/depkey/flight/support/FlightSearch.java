/*
 * Screen that looks up airports as the user types and returns the chosen one to the caller. Each
 * non-empty edit to the header field sends a search query in the current language. The response is
 * parsed into FlightListItem rows, which are shown through a new FlightAirportAdapter. Selecting a
 * row through FlightAirportInterface puts the item in the result intent as "source" with RESULT_OK
 * and finishes, while the back icon finishes without setting a result.
 */
package com.travel.depkey.flight.support;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.travel.depkey.R;
import com.travel.depkey.flight.adapter.FlightAirportAdapter;
import com.travel.depkey.model.FlightListItem;
import com.travel.depkey.sync.SyncUtils;
import com.travel.depkey.utilities.PreferenceUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class FlightSearch extends AppCompatActivity implements View.OnClickListener ,
FlightAirportAdapter.FlightAirportInterface{

    EditText etHeader;
    String hint;
    ImageView ivClear,ivBack;
    RecyclerView rv_list;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_search);
        // The hint text comes from the launching intent's "hint" extra.
        hint=getIntent().getStringExtra("hint");
        etHeader=findViewById(R.id.etHeader);
        etHeader.setHint(hint);
        etHeader.requestFocus();
        ivClear=findViewById(R.id.ivClear);
        ivClear.setOnClickListener(this);
        ivBack=findViewById(R.id.ivBack);
        ivBack.setOnClickListener(this);
        rv_list=findViewById(R.id.rv_list);
        rv_list.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        rv_list.setLayoutManager(layoutManager);
        etHeader.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Every non-empty change starts a new request with no delay between them, so
                // out-of-date replies are filtered in the response handler instead.
                if(!s.toString().equals("")){
                    ivClear.setVisibility(View.VISIBLE);

                    rv_list.setVisibility(View.VISIBLE);


                    getApiList(s.toString());

                }
                else {
                    // Emptying the field hides the list but leaves its adapter and rows in place.
                    ivClear.setVisibility(View.GONE);
                    rv_list.setVisibility(View.GONE);

                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    private void getApiList(String searchSting) {
         // The query is URI-encoded and at most 10 hits are requested. culture is 1 for English
         // and 0 otherwise, as decided by getLang.
         String api="https://search.booking-service.example/Data/GetAirport?value="+Uri.encode(searchSting)+"&culture="+getLang()+"&size=10";
        StringRequest stringRequest = new StringRequest(Request.Method.GET, api,
                response -> {
                        // Replies for text the user has since changed are dropped. For example,
                        // after typing "dx" then "dxb", the "dx" reply is discarded once the field
                        // reads "dxb".
                        if (!searchSting.equals(etHeader.getText().toString())) return;





                        try {

                            JSONObject jsonObject = new JSONObject(response);

                            ArrayList<FlightListItem> arrayList = new ArrayList<>();
                            // Results sit under hits.hits, and each hit keeps its fields in a
                            // _source object.
                            JSONArray jsonArray = jsonObject.getJSONObject("hits").getJSONArray("hits");

                            for (int i = 0; i < jsonArray.length(); i++) {

                                JSONObject object = jsonArray.getJSONObject(i);
                                JSONObject _object = object.getJSONObject("_source");

                                FlightListItem item = new FlightListItem();

                                // Missing fields default to 0, an empty string or false, so a
                                // partial hit still produces a row.
                                item.setId(_object.has("_id") ? _object.getInt("_id") : 0);
                                item.setCode(_object.has("code") ? _object.getString("code") : "");
                                item.setName(_object.has("name") ? _object.getString("name") : "");

                                item.setArabicname(_object.has("arabicname") ? _object.getString("arabicname") : "");

                                item.setCity(_object.has("city") ? _object.getString("city") : "");
                                item.setArabiccity(_object.has("arabiccity") ? _object.getString("arabiccity") : "");
                                item.setCountryname(_object.has("countryname") ? _object.getString("countryname") : "");
                                item.setArabiccountryname(_object.has("arabiccountryname") ? _object.getString("arabiccountryname") : "");

                                item.setIsallairport(_object.has("isallairport") ? _object.getBoolean("isallairport") : false);

                                arrayList.add(item);
                            }

                            // A new adapter replaces the old one on each accepted reply, so the
                            // list shows only the latest query's hits.
                            FlightAirportAdapter adapter = new FlightAirportAdapter(this, arrayList);
                            rv_list.setAdapter(adapter);

                        } catch (Exception e) {
                            // If parsing fails, the previous list stays on screen.
                            e.printStackTrace();
                        }
                 },

                error -> {





                })

        {
            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }


        };
        // Add the request to the RequestQueue.
        SyncUtils.get().addToRequestQueue(stringRequest, "");

    }
    private int getLang() {
        int lang = 1;
        // A saved "en", or no saved language since "en" is the default, gives 1. Any other value,
        // for example "ar", gives 0.
        if (PreferenceUtils.getSharedValue(getApplicationContext(), "Language", "en").equals("en"))
            lang = 1;
        else
            lang = 0;
        return lang;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivClear:
                // Setting empty text also fires onTextChanged, which hides the list.
                etHeader.setText("");
                ivClear.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onSelectItem(FlightListItem item) {

        Intent intent=new Intent();
        intent.putExtra("source",item);
        setResult(RESULT_OK, intent);
        finish();
    }
}
