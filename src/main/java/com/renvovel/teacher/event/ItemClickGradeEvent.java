/*
 * Bus event carrying a grade as both an int and a string, plus a type and a seme value, all stored
 * as given.
 */
package com.renvovel.teacher.event;

import com.renvovel.teacher.base.BaseEvent;

/**
 * 点击年级
 *
 */
public class ItemClickGradeEvent extends BaseEvent {
    public int grade;
    public String gradeS;

    public int type;

    public int seme;

    public ItemClickGradeEvent(int grade,String gradeS, int type,int seme) {
        this.grade = grade;
        this.gradeS = gradeS;
        this.type = type;
        this.seme = seme;
    }
}
