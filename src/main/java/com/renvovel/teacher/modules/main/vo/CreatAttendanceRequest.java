/*
 * Request with a room, a class time, scores, stype, course, absent student ids and an id.
 */
package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.BaseRequest;

public class CreatAttendanceRequest extends BaseRequest {
    public String scores;
    public String room_id;
    public String class_time;
    public int stype;
    public int course;
    /**
     * Defaults to an empty string rather than null, so toString never prints null for it.
     */
    public String absence_student_ids="";
    public int id;

    /**
     * Prints every field, with room_id first and scores last.
     */
    @Override
    public String toString() {
        return "CreatAttendanceRequest{" +
                "room_id='" + room_id + '\'' +
                ", class_time='" + class_time + '\'' +
                ", stype=" + stype +
                ", course=" + course +
                ", absence_student_ids='" + absence_student_ids + '\'' +
                ", id=" + id +
                ", scores=" + scores +
                '}';
    }
}
