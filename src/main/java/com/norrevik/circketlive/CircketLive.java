package com.norrevik.circketlive;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The application. It keeps the running instance for the classes that have no context of their
 * own, and the one Volley queue that every controller sends through.
 */
public class CircketLive extends Application {

    private static CircketLive mInstance;

    private RequestQueue mRequestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public static synchronized CircketLive getInstance() {
        return mInstance;
    }

    /**
     * The queue is made when the first request is added.
     */
    public <T> void addToRequestQueue(Request<T> req) {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        mRequestQueue.add(req);
    }
}
