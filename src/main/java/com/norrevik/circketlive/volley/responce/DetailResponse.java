package com.norrevik.circketlive.volley.responce;

import org.json.JSONObject;

public class DetailResponse extends BaseResponse {

    private static final String TAG_SCORE = "score";

    private String score;

    @Override
    protected void parse(JSONObject data) {
        // Base status fields are filled first. A missing score key leaves the score null.
        super.parse(data);
        if (data.has(TAG_SCORE))
            score = data.optString(TAG_SCORE);
    }

    public String getScore() {
        return score;
    }
}
