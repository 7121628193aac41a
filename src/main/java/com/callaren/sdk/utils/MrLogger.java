/*
 * Writes debug messages to the Android log under the tag MrSdk.
 */
package com.callaren.sdk.utils;

import android.util.Log;

public class MrLogger {

    private static final String TAG = "MrSdk";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
