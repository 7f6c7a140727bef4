/*
 * Holds one student's row in an appreciation task: ids, school, room and appreciation state.
 */
package com.renvovel.teacher.modules.eBook.bean;

public class AppreciationStudentBean {
    public int id;
    public String name;//学生名
    public int appreciation_state; //欣赏状态
    public int student_id;
    public String student_no;
    public String system_no;
    public String room_id;
    public int school_id;
}
