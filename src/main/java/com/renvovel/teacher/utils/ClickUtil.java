package com.renvovel.teacher.utils;

/**
 * Guards a click handler against taps that come too fast after the previous accepted one.
 */
public class ClickUtil {

    /** Minimum time between two accepted clicks, in ms. */
    private static final int MIN_DELAY_TIME = 1000;
    private static long lastClickTime;

    /**
     * True when at least MIN_DELAY_TIME has passed since the last accepted click; the click then
     * becomes the last accepted one. Shared by every caller.
     */
    public static synchronized boolean isNotFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= MIN_DELAY_TIME) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}
