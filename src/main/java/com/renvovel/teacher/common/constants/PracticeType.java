/*
 * Integer codes, 0 to 3, for how a practice screen was reached or which subject it covers.
 */
package com.renvovel.teacher.common.constants;

public class PracticeType {
    public static final int TYPE_NONE = 0;// 页面主动跳专项
    public static final int TYPE_MUSIC = 1;//音乐
    public static final int TYPE_PAINTING = 2;//美术
    public static final int TYPE_ALL = 3;//点击进来
}
