package com.renvovel.teacher.modules.practice.beans;

/**
 * What was written in one blank of a fill-in question.
 */
public class UserFillInBean {
    public int index;
    public String text;
}
