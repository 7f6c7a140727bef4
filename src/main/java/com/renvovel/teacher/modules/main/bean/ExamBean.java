package com.renvovel.teacher.modules.main.bean;

/**
 * One exam summary row. start_time holds a whole range in one string, start and end joined by a
 * tilde, so it is not one parseable timestamp.
 */
public class ExamBean {

    /**
     * id : 2299
     * name : 考试展示
     * year_grade : 高一
     * exam_type : 文化联考
     * start_time : 2018-10-16 14:00:00 ~ 2018-10-16 16:00:00
     * state : 2
     * offline_state : 2
     * student_num : 2
     * offline_type : 1
     * classroom_name : 西高2015级4班
     */

    public int id;
    public String name;
    public String year_grade;
    public String exam_type;
    public String start_time;
    public String room_id_str;
    public int state;
    public int offline_state;
    public int student_num;
    public int offline_type;
    public String classroom_name;
}
