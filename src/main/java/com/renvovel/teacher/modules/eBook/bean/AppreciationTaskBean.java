/*
 * Describes one appreciation task record, and it is Serializable so the fragments can pass it
 * whole as a Bundle argument and read id, item_id, school_id and room_id back.
 */
package com.renvovel.teacher.modules.eBook.bean;

import java.io.Serializable;

public class AppreciationTaskBean implements Serializable {
    public String name;
    public String deadline_time;
    //作业记录id
    public int id;
    //作业id
    public int item_id;
    public String room_id;
    public int school_id;
    public int ttype;
    //作业批改总数
    public int record_num;
    //作业已批改数
    public int record_over;
    //欣赏班级id数组
    public String record_nums;
    //班级年级
    public String grade;
    //作业布置类型
    public int stype;
}
