/*
 * Request for the class usage list by integer room_id; both dates travel as plain strings, so
 * their format is whatever the caller writes.
 */
package com.renvovel.teacher.modules.personal.vo;

import com.renvovel.teacher.base.BaseRequest;

public class ClassUseRequest extends BaseRequest {
    public int room_id;     //班级id
    public String stime;    //开始日期
    public String etime;    //结束日期
}
