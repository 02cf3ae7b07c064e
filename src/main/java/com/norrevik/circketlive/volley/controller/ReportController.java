/*
 * Fetches the match report with a Volley GET and hands a parsed ReportResponse to a
 * RequestListener as a payload tagged REPORT_REQUEST. Callers call setHttpClient and then
 * reportRequest; when BaseController reports no network, the listener is called at once and
 * nothing is queued. Successful responses are parsed in the response listener, while Volley errors
 * set NO_NETWORK for network errors and EXCEPTION for the rest. The inherited mResponsePayload is
 * a single object that is updated on each callback and passed to the listener.
 */
package com.norrevik.circketlive.volley.controller;

import android.content.Context;

import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.norrevik.circketlive.CircketLive;
import com.norrevik.circketlive.Util.Constants;
import com.norrevik.circketlive.Util.Logger;
import com.norrevik.circketlive.preference.Preferences;
import com.norrevik.circketlive.volley.controller.baseController.BaseController;
import com.norrevik.circketlive.volley.controller.baseController.RequestListener;
import com.norrevik.circketlive.volley.controller.baseController.ResponsePayload.ResponseStatus;
import com.norrevik.circketlive.volley.responce.ReportResponse;

import org.json.JSONObject;

public class ReportController extends BaseController {

    /**
     * The constant TAG.
     */
    public static final String TAG = ReportController.class.getSimpleName();

    /**
     * The M url.
     */
    protected String mUrl;
    private JSONObject mRequestJsonObj;
    private boolean mFromSplash;


    public ReportController(Context context, RequestListener listener) {
        super(context, listener);
    }

    public void reportRequest() {
        if (isNetworkAvailable) {
            httpRequest();

        } else if (mRequestListener != null) {
            // The payload is passed on with the status it already holds.
            mRequestListener.handleResponse(mResponsePayload, RequestListener.REPORT_REQUEST);
        }

    }

    private void httpRequest() {

        JsonObjectRequest reportReq = new JsonObjectRequest(Request.Method.GET, mUrl,
                mRequestJsonObj, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                Logger.logV(TAG, response.toString());

                // With no listener the response is dropped and the fields below keep their values.
                if (mRequestListener != null) {
                    // A null response skips parsing, yet the listener is still called with the
                    // unchanged payload.
                    if (response != null) {
                        try {
                            ReportResponse res = new ReportResponse();
                            res.init(response);
                            mResponsePayload.setResponseObject(res);
                            mResponsePayload.setStatus(ResponseStatus.SUCCESS);
                        } catch (Exception e) {
                            // Any exception thrown while parsing marks the payload EXCEPTION and
                            // keeps the exception for the listener.
                            mResponsePayload.setStatus(ResponseStatus.EXCEPTION);
                            mResponsePayload.setException(e);
                        }
                    }
                    mRequestJsonObj = null;
                    mFromSplash = false;
                    mRequestListener.handleResponse(mResponsePayload, RequestListener.REPORT_REQUEST);
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                mRequestJsonObj = null;
                mFromSplash = false;
                // Only NetworkError and its subclasses become NO_NETWORK; timeouts, server errors
                // and parse errors are reported as EXCEPTION, which MainActivity answers with an
                // immediate retry.
                if (error instanceof NetworkError) {
                    mResponsePayload.setStatus(ResponseStatus.NO_NETWORK);
                    Logger.logV(TAG, "NetworkError");
                } else {
                    mResponsePayload.setStatus(ResponseStatus.EXCEPTION);
                }
                mRequestListener.handleResponse(mResponsePayload, RequestListener.REPORT_REQUEST);
            }
        });


        // Adding request to request queue
        CircketLive.getInstance().addToRequestQueue(reportReq);
    }

    /**
     * Must be called before reportRequest; it stores the url argument in mUrl for httpRequest.
     */
    public void setHttpClient(String url) {
        StringBuilder uri = new StringBuilder(url);

        uri.append("/query?format=geojson&");
        // The magnitude, latitude and longitude values are read from stored preferences through
        // the application context.
        uri.append("&minmagnitude=" + Preferences.getSeekBar(CircketLive.getInstance().getApplicationContext()));
        uri.append("&" + Constants.lat + "=" + Preferences.getLatitude(CircketLive.getInstance().getApplicationContext())
                + "&" + Constants.longitude + "=" + Preferences.getLongitude(CircketLive.getInstance().getApplicationContext()));
        // The radius parameter is added only when the stored maximum radius is nonzero.
        if (Preferences.getMaxRadius() != 0)
            uri.append("&" + Constants.maxRadiusInKM + "=" + Preferences.getMaxRadius());


        mUrl=url;
        Logger.logV("http responce  ",""+mUrl);
    }

}
