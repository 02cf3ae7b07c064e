/*
 * Reads the reply fields common to the server responses from a JSONObject: status, success and
 * error codes, error text, message and an update flag. init only forwards to parse, which
 * subclasses override and extend by calling super.parse first. A key that is absent leaves its
 * field at its default, null for strings and 0 for ints.
 */
package com.norrevik.circketlive.volley.responce;

import org.json.JSONObject;

public class BaseResponse {

    private static final String TAG_ERROR_CODE = "error_code";
    private static final String TAG_STATUS = "status";
    private static final String TAG_SUCCESS = "success_code";
    private static final String TAG_ERROR_TEXT = "error_desc";
    private static final String TAG_MESSAGE = "message";
    private static final String TAG_UPDATE = "update";


    private String mErrorCode;
    private int mStatus;
    private String mSuccessCode;
    private String mErrorMessage;
    private String mMessage;
    private int mUpdate;


    public void init(JSONObject data) {
        parse(data);
    }

    protected void parse(JSONObject data) {

        try {
            // getString turns a numeric JSON value into text, so both 3 and "3" parse, while text
            // such as "3.5" throws.
            if (data.has(TAG_STATUS))
                mStatus = Integer.parseInt(data.getString(TAG_STATUS));
            if (data.has(TAG_SUCCESS))
                mSuccessCode = data.getString(TAG_SUCCESS);
            if (data.has(TAG_ERROR_CODE))
                mErrorCode = data.getString(TAG_ERROR_CODE);
            if (data.has(TAG_ERROR_TEXT))
                mErrorMessage = data.getString(TAG_ERROR_TEXT);
            if (data.has(TAG_MESSAGE))
                mMessage = data.getString(TAG_MESSAGE);
            if (data.has(TAG_UPDATE)) {
                setUpdate(data.getString(TAG_UPDATE));
            }

        } catch (Exception ex) {
            // Any failure, including a null data object or non-integer status or update text,
            // reaches callers as an unchecked RuntimeException.
            throw new RuntimeException(ex);
        }
    }

    public int getStatusCode() {
        return mStatus;
    }

    public String getSuccess() {
        return mSuccessCode;
    }


    public String getErrorCode() {
        return mErrorCode;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setUpdate(String forceUpdate) {
        this.mUpdate = Integer.parseInt(forceUpdate);
    }

    public int getUpdate() {
        return mUpdate;
    }
}
