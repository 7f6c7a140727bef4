package com.renvovel.teacher.modules.main.bean;

/**
 * Same shape as MissExamStudentBean plus student_id. All ids are strings, so compare them with
 * equals, not ==.
 */
public class MissHomeworkStudentBean {

    /**
     * year_grade : 三年级
     * result_id : 1
     * name :
     * classname : 2班
     * room_id : 57
     * student_id : 31
     * student_no : 51
     * year : 2016-2017第一学期
     */

    public String year_grade;
    public String result_id;
    public String name;
    public String classname;
    public String room_id;
    public String student_id;
    public String student_no;
    public String year;
}
