package com.renvovel.teacher.utils;

import android.os.Environment;

/**
 * Paths on the external storage.
 */
public class SdCardUtil {

    /**
     * The external storage root, or null when no storage is mounted.
     */
    public static String getSDPath() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        return null;
    }

    /**
     * The external storage root, whether or not it is mounted now, e.g. "/sdcard". G builds the
     * app's folders under it.
     */
    public static String getNormalSDCardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
