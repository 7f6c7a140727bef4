/*
 * Holds an image url with its index and a sort_index that starts at -1 rather than 0.
 */
package com.renvovel.teacher.modules.practice.beans;

public class PaintSortBean {
    public int index;
    public String image_url;
    public int sort_index = -1;
}
