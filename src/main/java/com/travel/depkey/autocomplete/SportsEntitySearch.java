/*
 * Lets the user search sports entities or locations and returns the picked one to the calling
 * activity. onCreate sets up the header and buttons, then getListapi loads an ApiResponse. Only
 * when that arrives does setView attach the adapter and the text watcher, so onTextChanged can
 * rely on apiResponse being set. Each text change calls getList, and its response refills the list
 * shared with SportsEntityAdapter if it still matches the typed text. Tapping a row reaches
 * selectedItem, which packs the hit into the result Intent and finishes.
 */
package com.travel.depkey.autocomplete;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.travel.depkey.R;
import com.travel.depkey.model.ApiResponse;
import com.travel.depkey.model.Sports.sportsEntity.Hit;
import com.travel.depkey.model.Sports.sportsEntity.SportsEntityModel;
import com.travel.depkey.sync.SyncUtils;
import com.travel.depkey.utilities.AppUtils;
import com.travel.depkey.utilities.CustomTextView;
import com.travel.depkey.utilities.Logger;
import com.travel.depkey.utilities.PreferenceUtils;
import com.travel.depkey.utilities.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SportsEntitySearch extends AppCompatActivity {


    AppCompatImageView ivBack;
    CustomTextView etHeader;
    EditText etText;
    ImageView ivClear;
RecyclerView rv_list;
    ApiResponse apiResponse;
    /**
     * Shared with SportsEntityAdapter by reference. getList clears and refills this same object
     * instead of replacing it.
     */
    ArrayList<Hit> sportsList=new ArrayList<>();
    SportsEntityAdapter sportsEntityAdapter;
    SportsEntityModel sportsEntityModel;
      @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_search);
        Initialize();
        getListapi();
    }
    private void Initialize() {
        ivBack = findViewById(R.id.ivBack);
        etHeader = findViewById(R.id.tv_Hotel_city);
        etText = findViewById(R.id.etHeader);
        ivClear = findViewById(R.id.ivClear);
       // The launching Intent must carry extras with a "hint" string, which is shown as the header
       // title. getList also reads a "type" string from these extras.
       etHeader.setText(getIntent().getExtras().getString("hint"));
        findViewById(R.id.ll_header).setBackgroundColor(getResources().getColor(R.color.theme_sports));
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting empty text fires onTextChanged, which runs a search for the empty string
                // and sets the clear icon INVISIBLE. The next line then sets it GONE.
                etText.setText("");
                ivClear.setVisibility(View.GONE);
            }
        });
    }

    private void setView() {

                rv_list = (RecyclerView) findViewById(R.id.rv_list);
                sportsEntityAdapter=new SportsEntityAdapter(this,sportsList);
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                rv_list.setLayoutManager(mLayoutManager);
                rv_list.setItemAnimator(new DefaultItemAnimator());


                rv_list.setAdapter(sportsEntityAdapter);
          etText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        // Each keystroke starts a search when the loaded API list has results, and
                        // otherwise shows the no-provider alert. apiResponse.getResult() must be
                        // non-null here.
                        if (apiResponse.getResult().size() > 0) {
                              getList(charSequence);

                        }
                        else{
                            showNoprovider();

                        }
                        // The clear icon shows only while the field holds text.
                        if(charSequence.length()>0)
                        {
                            ivClear.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            ivClear.setVisibility(View.INVISIBLE);
                        }

                    }
                    @Override
                    public void afterTextChanged(Editable editable) {
                    }
                });
            }

    private void showNoprovider() {
      Utils.showAlertDialog(this, getString(R.string.error_no_provider_available));

    }

    private void getListapi()
      {
          // Fetches the available search APIs with transactionType 12. The response decides
          // whether typing runs searches or shows the no-provider alert.
          String url = Utils.format("https://api.travel-portal.example/api/Common/SearchAPIs?transactionType=%d",
                  Integer.valueOf(12));
              StringRequest getReq = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
                  @Override
                  public void onResponse(String response) {
                      Logger.e("getListapi","ElaticserachApiList="+
                              response);
                      // setView runs only after a successful response; without one, no adapter or
                      // text watcher is installed.
                      apiResponse = new Gson().fromJson(response, ApiResponse.class);
                      setView();

                  }
          }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // When an HTTP response is present, the code does nothing more if
                            // AppUtils.checkAuthError returns true. Otherwise status 500 shows the
                            // app error and any other status shows the network error. When there
                            // is no response, the network error shows only if
                            // Utils.checkInternetStateError returns 1.
                            if (error != null && error.networkResponse != null) {
                                if (!AppUtils.checkAuthError(SportsEntitySearch.this, error)) {
                                    if (error.networkResponse.statusCode == 500) {
                                        Utils.showAlertDialog(SportsEntitySearch.this, getString(R.string.error_app));
                                    } else {
                                        Utils.showAlertDialog(SportsEntitySearch.this, getString(R.string.error_network));
                                    }
                                }
                            } else {
                                if (Utils.checkInternetStateError(SportsEntitySearch.this, error) == 1) {
                                    Utils.showAlertDialog(SportsEntitySearch.this, getString(R.string.error_network));
                                }
                            }
                        }
                    }) {
                        @Override
                        public Map<String, String> getHeaders() throws AuthFailureError {
                            Map<String, String> headers = new HashMap<String, String>();
                            // Sends the stored access token as a bearer Authorization header.
                            headers.put("Authorization", "bearer " + PreferenceUtils.getAccessToken(SportsEntitySearch.this));
                            return headers;
                        }
                    };
            SyncUtils.get().addToRequestQueue(getReq, "");
    }

    /**
     * Called by SportsEntityAdapter on a row tap. The returned extras carry the English caption,
     * the id, the search type text and the search type id. They also carry the whole source object
     * as Gson JSON so the caller can rebuild it. RESULT_OK is set before finish so that the caller
     * receives it.
     */
    public void selectedItem(Hit sportsItem) {

          Intent returnIntent=new Intent();
          returnIntent.putExtra("Entity_name",sportsItem.getSource().getCaption());
          returnIntent.putExtra("Entity_Id",sportsItem.getSource().getId());
          returnIntent.putExtra("Entity_Type",sportsItem.getSource().getSearchtypetext());
          returnIntent.putExtra("Entity_TypeId",sportsItem.getSource().getSearchtype());
        Gson gson = new Gson();
        String strjsondata = gson.toJson(sportsItem.getSource());
          returnIntent.putExtra("source",strjsondata);
          setResult(Activity.RESULT_OK,returnIntent);
          finish();
    }

    private void getList(CharSequence charSequence) {

          String url="";
          // The "type" extra, compared ignoring case, picks the endpoint: REQUEST_ENTITY searches
          // entities and REQUEST_CITY searches locations. The typed text is URL-encoded and
          // size=20 is passed.
          if(getIntent().getExtras().getString("type").equalsIgnoreCase("REQUEST_ENTITY")){
              url= "https://elastic.travel-portal.example/Data/GetSportsEntity?value="+Uri.encode(charSequence.toString())+"&size=20";
          }else if(getIntent().getExtras().getString("type").equalsIgnoreCase("REQUEST_CITY")){
              url= "https://elastic.travel-portal.example/Data/GetSportsLocation?value="+Uri.encode(charSequence.toString())+"&size=20";
          }

          // Kept so the response can be matched against the field's text when it arrives.
          final String query = charSequence.toString();
          StringRequest getReq = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
                @Override
          public void onResponse(String response) {
              Logger.e("response", "response == $response");
              // Replies can arrive out of order, so one whose query no longer equals the field's
              // text is dropped. For example, typing "ma" then "man" sends two requests, and a
              // late reply for "ma" is ignored.
              if (!query.equals(etText.getText().toString())) {
                  return;
              }
              sportsEntityModel = new Gson().fromJson(response, SportsEntityModel.class);

              // getHits() must be non-null. A null or empty hit list leaves the previous rows on
              // screen. Otherwise the shared list is refilled in place and the adapter is told to
              // redraw.
              if (sportsEntityModel.getHits().getHits() != null && sportsEntityModel.getHits().getHits().size() != 0) {

                  sportsList.clear();
                  sportsList.addAll(sportsEntityModel.getHits().getHits());

                  if (sportsList.size() > 0) {
                      rv_list.setVisibility(View.VISIBLE);
                             }
                    sportsEntityAdapter.notifyDataSetChanged();

              }

          }
            }, new Response.ErrorListener() {
          @Override
          public void onErrorResponse(VolleyError error) {
              // Handles errors the same way getListapi does: status 500 shows the app error, other
              // statuses the network error, and a missing response defers to
              // checkInternetStateError.
              if (error != null && error.networkResponse != null) {
                  if (!AppUtils.checkAuthError(SportsEntitySearch.this, error)) {
                      if (error.networkResponse.statusCode == 500) {
                          Utils.showAlertDialog(SportsEntitySearch.this, getString(R.string.error_app));
                      } else {
                          Utils.showAlertDialog(SportsEntitySearch.this, getString(R.string.error_network));
                      }
                  }
              } else {
                  if (Utils.checkInternetStateError(SportsEntitySearch.this, error) == 1) {
                      Utils.showAlertDialog(SportsEntitySearch.this, getString(R.string.error_network));
                  }
              }
          }
      });
      SyncUtils.get().addToRequestQueue(getReq, "");

    }
}
