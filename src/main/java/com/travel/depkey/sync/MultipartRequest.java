package com.travel.depkey.sync;

import com.android.internal.http.multipart.FilePart;
import com.android.internal.http.multipart.MultipartEntity;
import com.android.internal.http.multipart.Part;
import com.android.internal.http.multipart.StringPart;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("Deprecation")
public class MultipartRequest<T> extends Request<T> {

    /** The multipart entity that makes up the request body */
    private MultipartEntity mMultipartEntity;
    private final String boundary = "apiclient-" + System.currentTimeMillis();
    /** The parameters we'll pass along with our multipart request */
    protected Map<String, String> params ;
    protected Map<String, String> headers;
    /** The files we'll pass along with our multipart request */
    protected Map<String, File> files;
    /** The listener that receives the response */
    private final Response.Listener<T> mListener;

    /**
     * @param url - the url to the server side script that will process the files
     * @param params - parameters to pass along with the request
     * @param files - files to upload, keyed by part name
     * @param listener - response listener
     * @param errorListener - error listener
     */
    public MultipartRequest( int method, String url, Map<String, String> params, Map<String, File> files,
                             Map<String, String> headers, Response.Listener<T> listener, Response.ErrorListener errorListener){
        super(method, url, errorListener);
        this.params = params;
       this.files = files;
        this.headers = headers;
        this.mListener = listener;
        buildMultipartEntity();
    }

    public Map<String, String> getHeaders() throws AuthFailureError {
        final Map<String, String> headers = super.getHeaders();
        if (headers == null || headers.equals(Collections.emptyMap())) {
            final Map<String, String> headers1 = new HashMap<>();
            headers1.put("Accept", "application/json");
            if (this.headers != null) {
                headers1.putAll(this.headers);
            }
            return headers1;
        }

        final Map<String, String> headers2 = new HashMap<>(headers);
        if (this.headers != null) {
            headers2.putAll(this.headers);
        }
        return headers2;
    }

    /**
     * Adds the files and the POST parameters to the multipart entity.
     */
    private void buildMultipartEntity()
    {
        List<Part> parts = new ArrayList<>();


        if (files != null) {
            String[] resultArray = new String[this.files.size()];
            String[] abc =  this.files.keySet().toArray(resultArray);
            for (int idx = 0; idx < abc.length; idx ++){
                try {
                    parts.add(new FilePart(abc[idx], files.get(abc[idx]).getName(), files.get(abc[idx])));
                } catch (FileNotFoundException e) {
                    e.printStackTrace( );
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }


        if (params != null) {
            String[] resultArray = new String[params.size()];
            String[] temp = params.keySet().toArray(resultArray);
            for (String attractionId : temp) {
                StringPart stringPart = new StringPart(attractionId,params.get(attractionId) );
                parts.add(stringPart);
            }
        }




            mMultipartEntity = new MultipartEntity(parts.toArray(new Part[parts.size()]));

    }

    @Override
    public String getBodyContentType()
    {
        return mMultipartEntity.getContentType().getValue();
    }

    /**
     * Writes the multipart entity into the request body.
     *
     * @throws com.android.volley.AuthFailureError missing required inputs
     */
    @Override
    public byte[] getBody() throws AuthFailureError
    {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try
        {
            mMultipartEntity.writeTo(bos);
        }
        catch (IOException e)
        {
            VolleyLog.e("IOException writing to ByteArrayOutputStream bos, building the multipart request.");
        }
        return bos.toByteArray();
    }

    /**
     * Ignores the response body and reports success with the cache headers.
     * @param response NetworkResponse
     * @return Response object
     */
    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response)
    {
      return  Response.success(null, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(T response)
    {
        mListener.onResponse(response);
    }


}
