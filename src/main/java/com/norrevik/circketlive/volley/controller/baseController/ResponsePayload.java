/*
 * Mutable result carrier for one request: an int status, a message, an optional exception and an
 * untyped result object, all set through plain accessors.
 */
package com.norrevik.circketlive.volley.controller.baseController;

public final class ResponsePayload {

    /**
     * With these defaults, a payload that nobody filled reads as FAILED with an empty message.
     */
    int mStatus = ResponseStatus.FAILED;
    String mMessage = "";
    Exception mException = null;
    Object mResponseObject;
    /**
     * Server codes parsed in BaseController land in the same status field, so they may equal these
     * values.
     */
    public interface ResponseStatus {
        int FAILED = 0;
        int SUCCESS = 1;
        int NO_NETWORK = 2;
        int EXCEPTION = 3;
    }

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int _status) {
        this.mStatus = _status;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String _message) {
        this.mMessage = _message;
    }

    public Exception getException() {
        return mException;
    }

    public void setException(Exception _exception) {
        this.mException = _exception;
    }

    public Object getResponseObject() {
        return mResponseObject;
    }

    public void setResponseObject(Object responseObject) {
        this.mResponseObject = responseObject;
    }
}
