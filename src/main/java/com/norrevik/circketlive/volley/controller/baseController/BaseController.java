/*
 * Base for request controllers: it keeps the caller's Context and RequestListener and one
 * ResponsePayload that subclasses fill in and hand back. The constructor creates that payload and
 * then checks connectivity at once. When offline, it marks the payload NO_NETWORK with a
 * string-resource message, so a subclass can test isNetworkAvailable before sending anything.
 * parseJsonResponse turns a raw reply into status and message on the same payload.
 */
package com.norrevik.circketlive.volley.controller.baseController;

import android.content.Context;

import com.norrevik.circketlive.R;
import com.norrevik.circketlive.Util.Utility;
import com.norrevik.circketlive.volley.controller.baseController.ResponsePayload.ResponseStatus;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseController {

    protected ResponsePayload mResponsePayload;

    protected RequestListener mRequestListener;

    protected boolean isNetworkAvailable;

    protected Context mContext;

    public BaseController(Context context , RequestListener requestListener) {

        mContext = context ;

        mRequestListener = requestListener ;

        // The payload must exist before the connectivity check below, which writes status and
        // message into it.
        mResponsePayload = new ResponsePayload();

        constructResponsePayloadIfNecessary();
    }

    public ResponsePayload getResponsePayload() {
        return mResponsePayload;
    }

    public void setResponsePayload(ResponsePayload _responsePayload) {
        this.mResponsePayload = _responsePayload;
    }

    /**
     * When both success_code and error_code are present, error_code wins because it is written
     * second. A code that is not integer text throws NumberFormatException, and the second catch
     * records it as EXCEPTION. Missing keys leave the payload's earlier status and message as they
     * were.
     */
    protected void parseJsonResponse(String response)
    {
        // Null or blank text ends with FAILED and a fixed message, and nothing is parsed.
        try {
            // empty response json...
            if (response == null || response != null && response.trim().length() == 0) {
                mResponsePayload.setStatus(ResponseStatus.FAILED);
                mResponsePayload.setMessage("No response available.");
                return;
            }

            // Usual JsonObject Parse
            JSONObject jsonObject = new JSONObject(response);
            // Check success code from response
            if (jsonObject.has("success_code"))
                mResponsePayload.setStatus(Integer.parseInt(jsonObject.getString("success_code")));
            // check error code from response...
            if (jsonObject.has("error_code"))
                mResponsePayload.setStatus(Integer.parseInt(jsonObject.getString("error_code")));
            if (jsonObject.has("error_desc"))
                mResponsePayload.setMessage(jsonObject.getString("error_desc"));
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
            mResponsePayload.setStatus(ResponseStatus.EXCEPTION);
            mResponsePayload.setException(jsonException);
        } catch (Exception exception) {
            exception.printStackTrace();
            mResponsePayload.setStatus(ResponseStatus.EXCEPTION);
            mResponsePayload.setException(exception);
        }
    }

    protected void constructResponsePayloadIfNecessary()
    {
        if (Utility.isConnected(mContext) == false) {
            isNetworkAvailable = false;
            mResponsePayload.setStatus(ResponseStatus.NO_NETWORK);
            mResponsePayload.setMessage(mContext.getResources().getString(R.string.internet_connection));
        } else {
            isNetworkAvailable = true;
        }
    }
}
