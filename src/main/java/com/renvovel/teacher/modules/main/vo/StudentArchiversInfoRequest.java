/*
 * Filter request for student archive info. It holds a tag id, several type codes, school and
 * student ids, start and end times as strings, and last_time as an int.
 */
package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.BaseRequest;

public class StudentArchiversInfoRequest extends BaseRequest {
    public int tag_id;
    public int type3;
    public int sub_type;
    public String stime;        //  开始时间
    public String etime;        //  结束时间
    public int student_id;
    public int school_id;
    public int e_type;
    public int rt_type;         //  报告样式
    public int last_time;

}
