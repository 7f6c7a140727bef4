package com.renvovel.teacher.base;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.renvovel.teacher.common.views.DialogFragmentWithSingleConfirm;

import cn.jpush.android.api.JPushInterface;

/**
 * Application base: the app-wide singleton, the log-out flag and the shared "log in again" dialog.
 */
public class BaseApplication extends Application {

    /**
     * Set when the server reports the login lost (codes 700, 600, 403) or on logout, cleared on
     * login. A Boolean object, because callers synchronize on it.
     */
    public static Boolean isLogOut = false;
    /**
     * The one "log in again" dialog, shared by all activities (see BaseActivity.showPwChange).
     */
    public static DialogFragmentWithSingleConfirm dialogFragmentWithSingleConfirm;
    /**
     * Screen width in pixels, read at start.
     */
    public static int screenWidth;

    private static BaseApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        // The push service delivers notices to MyReceiver and takes the alias set at login.
        JPushInterface.init(this);
    }

    /**
     * Null until onCreate has run.
     */
    public static BaseApplication getInstance() {
        return instance;
    }

    public static SharedPreferences getPreferences(String name) {
        return instance.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
