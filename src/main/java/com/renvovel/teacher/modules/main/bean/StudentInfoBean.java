package com.renvovel.teacher.modules.main.bean;

/**
 * One student of a class as the attendance and record screens list it. isAtten is the mark on the
 * attendance form (a loaded student attends until tapped); absenteeism is what a stored record
 * says (true: 旷课). score is the lesson score sent with the record, def/min/max its start and
 * bounds from the subject's score settings.
 */
public class StudentInfoBean {
    public int id;
    public String name;
    public String school_id;
    public String room_id;
    public boolean isAtten = true;
    public boolean absenteeism;
    public float score;
    public float def;
    public float min;
    public float max;
}
