package com.renvovel.teacher.modules.main.bean;

/**
 * One student's lesson score in the scores JSON of CreatAttendanceRequest.
 */
public class StudentBean {
    public int id;
    public float score;

    public StudentBean(int id, float score) {
        this.id = id;
        this.score = score;
    }
}
