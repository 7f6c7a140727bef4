/*
 * String keys for shared-element transitions: two transition names, one for a text view and one
 * for an image view, plus two intent extra keys for a start position and a current position.
 */
package com.renvovel.teacher.common.constants;

public class SharedElementConstants {
    /**
     * 动画名称
     */
    public static final String TV_TRANSITION_NAME = "text";
    public static final String IMG_TRANSITION_NAME = "image";

    /**
     * 起始位置
     */
    public static final String EXTRA_START_POSITION = "extra_start_position";
    /**
     * 当前位置
     */
    public static final String EXTRA_CURRENT_POSITION = "extra_current_position";

}
