package com.renvovel.teacher.utils;

import android.content.Context;

/**
 * The app's own toast: a thin wrapper around android.widget.Toast, so screens can keep the toasts
 * they show and cancel them when they pause (see BaseActivity).
 */
public class Toast {

    private final android.widget.Toast mToast;

    private Toast(android.widget.Toast toast) {
        this.mToast = toast;
    }

    /**
     * duration is android.widget.Toast.LENGTH_SHORT (0) or LENGTH_LONG (1).
     */
    public static Toast makeText(Context context, CharSequence text, int duration) {
        return new Toast(android.widget.Toast.makeText(context.getApplicationContext() != null
                ? context.getApplicationContext() : context, text, duration));
    }

    public void show() {
        mToast.show();
    }

    public void cancel() {
        mToast.cancel();
    }
}
