/*
 * Holds one class's attendance detail: course, class time, the stype code and one StudentInfoBean
 * per student.
 */
package com.renvovel.teacher.modules.main.bean;

import java.util.List;

public class AttendanceDetailBean {
    public String id;
    public String name;
    public String course;
    public String class_time;
    public int stype;
    public List<StudentInfoBean> student_list;
}
