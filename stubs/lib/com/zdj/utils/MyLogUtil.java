// Stand-in for the MyLogUtil logging helper (not served): logs through android.util.Log.
package com.zdj.utils;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyLogUtil {
    private static final String TAG = "MyLogUtil";

    private MyLogUtil() {
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /** Logs json indented; text that is not JSON is logged as it is. */
    public static void json(String tag, String json) {
        String text = String.valueOf(json);
        try {
            String t = text.trim();
            if (t.startsWith("{")) {
                text = new JSONObject(t).toString(4);
            } else if (t.startsWith("[")) {
                text = new JSONArray(t).toString(4);
            }
        } catch (JSONException e) {
            // not JSON: log as it is
        }
        Log.d(tag, text);
    }
}
