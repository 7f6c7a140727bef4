package com.renvovel.teacher.utils;

import android.content.Context;

/**
 * Small UI shortcuts.
 */
public class UIHelper {

    /**
     * Shows msg as a short toast.
     */
    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, android.widget.Toast.LENGTH_SHORT).show();
    }
}
