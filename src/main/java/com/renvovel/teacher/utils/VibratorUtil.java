package com.renvovel.teacher.utils;

import android.app.Activity;
import android.app.Service;
import android.os.Vibrator;

/**
 * Vibrates the device (needs the VIBRATE permission).
 */
public class VibratorUtil {

    /**
     * Vibrates once for milliseconds ms.
     */
    public static void Vibrate(Activity activity, long milliseconds) {
        Vibrator vibrator = (Vibrator) activity.getSystemService(Service.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(milliseconds);
        }
    }
}
