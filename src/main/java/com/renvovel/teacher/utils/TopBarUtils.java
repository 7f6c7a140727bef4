package com.renvovel.teacher.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar set-up for the screens. BaseActivity lays every screen under a transparent status bar
 * and lets its toolbar fit the system window; a screen that wants a coloured bar above its content
 * instead calls statusBarCompatColor.
 */
public class TopBarUtils {

    /**
     * translucent: draw the content under a transparent status bar. darkFont: dark status bar
     * icons (API 23+). Needs API 21; older systems keep their default bar.
     */
    public static void statusBarCompat(Activity activity, boolean translucent, boolean darkFont) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int flags = View.SYSTEM_UI_FLAG_VISIBLE;
        if (translucent) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        window.getDecorView().setSystemUiVisibility(withFont(flags, darkFont));
    }

    /**
     * Like statusBarCompat, but the bar gets the colour color ("#rrggbb"). With translucent false
     * the content starts below the bar.
     */
    public static void statusBarCompatColor(Activity activity, boolean translucent, boolean darkFont, String color) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor(color));
        int flags = View.SYSTEM_UI_FLAG_VISIBLE;
        if (translucent) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        window.getDecorView().setSystemUiVisibility(withFont(flags, darkFont));
    }

    private static int withFont(int flags, boolean darkFont) {
        if (darkFont && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        return flags;
    }
}
