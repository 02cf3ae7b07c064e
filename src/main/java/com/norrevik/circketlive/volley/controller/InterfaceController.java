/*
 * Sends a POST with a small JSON body through Volley and delivers the parsed InterfaceResponce to
 * a RequestListener as a payload tagged INTERFACE_REQUEST. Callers set the URL with setHttpClient,
 * build the body with setHistoryParams, then call showHistroyRequest; skipping setHistoryParams
 * sends the POST with no JSON body. The body field is cleared after every response or error, so it
 * must be set again before each request. Errors map to NO_NETWORK for network or no-connection
 * failures and to EXCEPTION otherwise, through the inherited payload object.
 */
package com.norrevik.circketlive.volley.controller;

import android.content.Context;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.norrevik.circketlive.CircketLive;
import com.norrevik.circketlive.Util.Logger;
import com.norrevik.circketlive.volley.controller.baseController.BaseController;
import com.norrevik.circketlive.volley.controller.baseController.RequestListener;
import com.norrevik.circketlive.volley.controller.baseController.ResponsePayload.ResponseStatus;
import com.norrevik.circketlive.volley.responce.InterfaceResponce;

import org.json.JSONException;
import org.json.JSONObject;

public class InterfaceController extends BaseController {

    public static final String TAG = InterfaceController.class.getSimpleName();

    protected String mUrl;

    private  JSONObject mHistoryJsonObj;

    public InterfaceController(Context context, RequestListener listener) {
        super(context, listener);
    }



    public void showHistroyRequest() {

        if (isNetworkAvailable) {
            httpRequest();

        } else if (mRequestListener != null) {
            // No request is queued, and the payload goes out with whatever status it already
            // holds.
            mRequestListener.handleResponse(mResponsePayload, RequestListener.INTERFACE_REQUEST);
        }

    }

    private void httpRequest() {

        JsonObjectRequest historyReq = new JsonObjectRequest(Request.Method.POST, mUrl,
                mHistoryJsonObj, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                Logger.logV(TAG, response.toString());

                // Without a listener the response is ignored and the body is not cleared.
                if (mRequestListener != null) {
                    // A null response skips parsing but still notifies the listener with the
                    // payload as it was.
                    if (response != null) {
                        try {
                            InterfaceResponce interfaceRes = new InterfaceResponce();
                            interfaceRes.init(response);
                            mResponsePayload.setResponseObject(interfaceRes);
                            mResponsePayload.setStatus(ResponseStatus.SUCCESS);
                        } catch (Exception e) {
                            mResponsePayload.setStatus(ResponseStatus.EXCEPTION);
                            mResponsePayload.setException(e);
                        }
                    }
                    // Cleared before notifying, so a listener that starts another request on this
                    // controller must call setHistoryParams again first.
                    mHistoryJsonObj = null;
                    mRequestListener.handleResponse(mResponsePayload, RequestListener.INTERFACE_REQUEST);
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                mHistoryJsonObj = null;
                // Both connection-related error types are reported as NO_NETWORK; every other
                // Volley error becomes EXCEPTION.
                if (error instanceof NetworkError || error instanceof NoConnectionError) {
                    mResponsePayload.setStatus(ResponseStatus.NO_NETWORK);
                    Logger.logV(TAG, "NetworkError");
                } else {
                    mResponsePayload.setStatus(ResponseStatus.EXCEPTION);
                }
                mRequestListener.handleResponse(mResponsePayload, RequestListener.INTERFACE_REQUEST);
            }
        });

        // Adding request to request queue
        CircketLive.getInstance().addToRequestQueue(historyReq);
    }

    /**
     * Builds {"request_type_sent":"EARNING_HISTORY"} and stores it as the body for the next
     * showHistroyRequest.
     */
    public void setHistoryParams(){

        JSONObject historyObj = new JSONObject();
        try {
            historyObj.put("request_type_sent", "EARNING_HISTORY");
        } catch (JSONException e) {
        }

        Logger.logV(TAG, historyObj.toString());
        mHistoryJsonObj = historyObj;
    }

    public void setHttpClient(String url) {
        // Used as the request URL exactly as given.
        mUrl = url;
    }
}
