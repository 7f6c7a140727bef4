/*
 * Plain holder for one answer colour choice; isChoosed starts false and every int starts at 0.
 */
package com.renvovel.teacher.modules.practice.beans;

public class MatchAnswerColorBean {
    public int index;
    public boolean isChoosed = false;
    public int color;
    public int image_index;
    public int image_size;
    public int test_index;

}
