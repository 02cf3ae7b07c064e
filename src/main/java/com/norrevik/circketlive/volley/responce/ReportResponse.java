/*
 * Parses a report reply: after the common fields, it reads url, source and pubDate from a nested
 * provider object. It then turns each object in the data array into a TodayCircket with a title,
 * description and unique id. Both sections are optional; without a data array getTodayCir returns
 * null, and an empty array gives an empty list. Any failure while reading, including a value of
 * the wrong type, is rethrown as a RuntimeException.
 */
package com.norrevik.circketlive.volley.responce;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReportResponse extends BaseResponse {

    /**
     * Key names are per-instance fields rather than constants; parse reads url, source, pubDate,
     * title, description and unique_id through them.
     */
    private String TAG_PROVIDER = "provider";
    private String TAG_DATA = "data";
    private String TAG_CACHE = "cache";
    private String TAG_URL = "url";
    private String TAG_SOURCE = "source";
    private String TAG_PUB_DATE = "pubDate";
    private String TAG_TITLE = "title";
    private String TAG_DESCRIPTION = "description";
    private String TAG_UNIQUE_ID = "unique_id";


    private String provider;
    private String pubDate;
    private String source;
    private String url;
    private String cache;
    private String data;

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public String getPubDate() {
        return pubDate;
    }

    public void setPubDate(String pubDate) {
        this.pubDate = pubDate;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCache() {
        return cache;
    }

    public void setCache(String cache) {
        this.cache = cache;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    private List<TodayCircket> mTodayCir;

    @Override
    public void init(JSONObject data) {
        parse(data);
    }

    @Override
    protected void parse(JSONObject data) {
        super.parse(data);
        try {
            // Inside parse, data is the JSON parameter, not the String field of the same name. opt
            // returns null for a missing key, which skips this block, but a provider that is not
            // an object makes the cast throw ClassCastException.
            JSONObject jsonProvider = (JSONObject) data.opt(TAG_PROVIDER);
            if (jsonProvider != null) {
                if (jsonProvider.has(TAG_URL))
                    setUrl(jsonProvider.getString(TAG_URL));
                if (jsonProvider.has(TAG_SOURCE))
                    setSource(jsonProvider.getString(TAG_SOURCE));
                if (jsonProvider.has(TAG_PUB_DATE))
                    setPubDate(jsonProvider.getString(TAG_PUB_DATE));
            }
            JSONArray matchJsonData = data.optJSONArray(TAG_DATA);
            if (matchJsonData != null) {
                mTodayCir = new ArrayList<>();
                int len = matchJsonData.length();
                for (int i = 0; i < len; i++) {
                    // Each element is cast to JSONObject, so a string or number in the array
                    // aborts the whole parse.
                    JSONObject propJson = (JSONObject) matchJsonData.get(i);
                    // Example: [{"title":"A","unique_id":"7"}] yields one item with title A,
                    // unique id 7 and a null description.
                    TodayCircket match = new TodayCircket();
                    if (propJson.has(TAG_TITLE))
                        match.setTitle(propJson.getString(TAG_TITLE));
                    if (propJson.has(TAG_DESCRIPTION))
                        match.setDescription(propJson.getString(TAG_DESCRIPTION));
                    if (propJson.has(TAG_UNIQUE_ID))
                        match.setUnique_id(propJson.getString(TAG_UNIQUE_ID));
                    mTodayCir.add(match);
                }
            }
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public List<TodayCircket> getTodayCir() {
        return mTodayCir;
    }

    /**
     * Non-static inner holder; each instance belongs to an enclosing ReportResponse.
     */
    public class TodayCircket {

        private String title;
        private String description;
        private String unique_id;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getUnique_id() {
            return unique_id;
        }

        public void setUnique_id(String unique_id) {
            this.unique_id = unique_id;
        }
    }
}
