package com.renvovel.teacher.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonSyntaxException;
import com.renvovel.teacher.BuildConfig;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * Asks the server for the newest client version and tells whether it is newer than this app.
 */
public class CheckUpdateUtil {

    /** Both are called on the main thread. */
    public interface CheckVersionCallback {
        /** No newer version, or the check failed. */
        void noversion();

        void newversion(UpdateInfo updateInfo);
    }

    /** The reply: code 0 with the newest version in data. */
    private static class VersionResponse {
        int code;
        String msg;
        UpdateInfo data;
    }

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final Handler mDelivery = new Handler(Looper.getMainLooper());

    /**
     * GETs url and calls back newversion when the reply's version_code is above the app's
     * versionCode, else noversion.
     */
    public void doCheckNetVersion(Context context, String url, final CheckVersionCallback callback) {
        Request request = new Request.Builder().url(url).get().build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                deliver(callback, null);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                UpdateInfo info = null;
                if (response.isSuccessful()) {
                    try {
                        VersionResponse reply = JsonUtils.deserialize(response.body().string(), VersionResponse.class);
                        if (reply != null && reply.code == 0 && reply.data != null
                                && reply.data.version_code > BuildConfig.VERSION_CODE) {
                            info = reply.data;
                        }
                    } catch (JsonSyntaxException e) {
                        info = null;
                    } catch (IOException e) {
                        info = null;
                    }
                } else {
                    response.body().close();
                }
                deliver(callback, info);
            }
        });
    }

    private void deliver(final CheckVersionCallback callback, final UpdateInfo info) {
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                if (info != null) {
                    callback.newversion(info);
                } else {
                    callback.noversion();
                }
            }
        });
    }
}
