package com.renvovel.teacher.common.Jpush;

/**
 * Helpers for the push receiver.
 */
public class ExampleUtil {

    /**
     * True for null or a string of blanks only.
     */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }
}
