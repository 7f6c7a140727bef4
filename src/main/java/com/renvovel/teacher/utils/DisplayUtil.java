package com.renvovel.teacher.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen sizes and unit conversion. A null context (as in a field initializer of a fragment that
 * is not attached yet) falls back to the system's display metrics.
 */
public class DisplayUtil {

    private static DisplayMetrics metrics(Context context) {
        return context != null ? context.getResources().getDisplayMetrics()
                : Resources.getSystem().getDisplayMetrics();
    }

    /**
     * dp to px, rounded: 10dp at density 3 gives 30px.
     */
    public static int dp2px(Context context, float dpValue) {
        return (int) (dpValue * metrics(context).density + 0.5f);
    }

    public static int getWidthInPx(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getHeightInPx(Context context) {
        return metrics(context).heightPixels;
    }

    /**
     * Height of the status bar in px, 0 when the system gives none.
     */
    public static int getStatusHeight(Context context) {
        Resources resources = context != null ? context.getResources() : Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
