/*
 * Callback that receives a finished ResponsePayload together with one of the request type codes
 * declared here, 101 through 106.
 */
package com.norrevik.circketlive.volley.controller.baseController;

public interface RequestListener {

    int DETAIL_REQUEST = 101;
    int VALIDATE_REFERRAL_CODE_REQUEST = 102;
    int OTP_VALIDATE_REQUEST = 103;
    int INTERFACE_REQUEST = 104;
    int CAMPAIGN_REQUEST = 105;
    int REPORT_REQUEST = 106;
    void handleResponse(final ResponsePayload responsePayload , final int requestType);
}
