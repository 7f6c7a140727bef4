/*
 * Pairs a content string with an int type that the constants TV, IV and VD set to 0, 1 and 2; the
 * constructor stores both without checking the type.
 */
package com.renvovel.teacher.modules.practice.beans;

public class DescriptionBean {
    public static final int TV = 0;
    public static final int IV = 1;
    public static final int VD = 2;
    public int type;//0为TV，1为IV，2为VD
    public String content;

    public DescriptionBean(int type, String content) {
        this.type = type;
        this.content = content;
    }

}
