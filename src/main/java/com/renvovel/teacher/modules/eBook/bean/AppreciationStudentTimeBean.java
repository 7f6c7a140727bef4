/*
 * Carries one student's use time on an appreciation record, and AppreciationDetailFragment lists
 * these rows; room_id is an int here but a String in the other beans.
 */
package com.renvovel.teacher.modules.eBook.bean;

public class AppreciationStudentTimeBean {
    public int id;
    public int record_id;
    public int item_id;
    public int student_id;
    public int school_id;
    public String student_no;
    public String student_name;
    public long use_time;
    public int room_id;
    public int state;
}
