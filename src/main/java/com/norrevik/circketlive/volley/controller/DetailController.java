/*
 * Fetches one match's detail with a Volley GET and reports it to a RequestListener as a
 * ResponsePayload tagged DETAIL_REQUEST. Callers set the URL with setHttpClient and then call
 * detailRequest; when BaseController's isNetworkAvailable is false, the listener is called at once
 * and no request is made. A successful response is parsed into a DetailResponse, and a Volley
 * error sets NO_NETWORK for network errors or EXCEPTION otherwise. The same inherited
 * mResponsePayload object is updated and passed on each time.
 */
package com.norrevik.circketlive.volley.controller;

import android.content.Context;

import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.norrevik.circketlive.CircketLive;
import com.norrevik.circketlive.Util.Logger;
import com.norrevik.circketlive.volley.controller.baseController.BaseController;
import com.norrevik.circketlive.volley.controller.baseController.RequestListener;
import com.norrevik.circketlive.volley.controller.baseController.ResponsePayload.ResponseStatus;
import com.norrevik.circketlive.volley.responce.DetailResponse;

import org.json.JSONObject;

public class DetailController extends BaseController {
    public static final String TAG = DetailController.class.getSimpleName();

    protected String mUrl;
    private JSONObject mRequestJsonObj;
    private boolean mFromSplash;


    public DetailController(Context context, RequestListener listener) {
        super(context, listener);
    }

    public void detailRequest() {
        if (isNetworkAvailable) {
            httpRequest();

        } else if (mRequestListener != null) {
            // The payload is passed unchanged, with whatever status it already holds.
            mRequestListener.handleResponse(mResponsePayload, RequestListener.DETAIL_REQUEST);
        }

    }

    private void httpRequest() {
        JsonObjectRequest detailReq = new JsonObjectRequest(Request.Method.GET, mUrl,
                 mRequestJsonObj, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                Logger.logV(TAG, response.toString());

                // With no listener the response is dropped and the fields below are not reset.
                if (mRequestListener != null) {
                    // A null response skips parsing, but the listener is still called with the
                    // payload as it was.
                    if (response != null) {
                        try {
                            DetailResponse res = new DetailResponse();
                            res.init(response);
                            mResponsePayload.setResponseObject(res);
                            mResponsePayload.setStatus(ResponseStatus.SUCCESS);
                        } catch (Exception e) {
                            mResponsePayload.setStatus(ResponseStatus.EXCEPTION);
                            mResponsePayload.setException(e);
                        }
                    }
                    mRequestJsonObj = null;
                    mFromSplash = false;
                    mRequestListener.handleResponse(mResponsePayload, RequestListener.DETAIL_REQUEST);
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                mRequestJsonObj = null;
                mFromSplash = false;
                // Only NetworkError and its subclasses map to NO_NETWORK; Volley timeouts, server
                // errors and parse errors become EXCEPTION.
                if (error instanceof NetworkError) {
                    mResponsePayload.setStatus(ResponseStatus.NO_NETWORK);
                    Logger.logV(TAG, "NetworkError");
                } else {
                    mResponsePayload.setStatus(ResponseStatus.EXCEPTION);
                }
                mRequestListener.handleResponse(mResponsePayload, RequestListener.DETAIL_REQUEST);
            }
        });


        // Adding request to request queue
        CircketLive.getInstance().addToRequestQueue(detailReq);
    }

    /**
     * Joins the base URL and id by plain concatenation, with no separator or encoding; for
     * example, base "detail/" and id "42" give "detail/42". Must be called before detailRequest.
     */
    public void setHttpClient(String url,String uniqueId) {
        StringBuilder uri = new StringBuilder(url);
        uri.append(uniqueId);
        mUrl = uri.toString();
        Logger.logV("http responce  ",""+mUrl);
    }

}
