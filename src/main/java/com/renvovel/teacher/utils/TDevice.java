package com.renvovel.teacher.utils;

import com.renvovel.teacher.BuildConfig;

/**
 * Facts about the installed app.
 */
public class TDevice {

    /**
     * The app's version name, e.g. "1.4.2".
     */
    public static String getVersionName() {
        return BuildConfig.VERSION_NAME;
    }
}
