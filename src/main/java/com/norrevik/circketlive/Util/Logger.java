package com.norrevik.circketlive.Util;

import android.util.Log;

/**
 * All the log messages will be printed using the functions in this class only
 */
public class Logger {

    /**
     * Logs at verbose level, using className as the log tag.
     */
    public static void logV(String className, String msg) {

            Log.v(className, msg);

    }
}
