/*
 * Student list query: room_id and attendance_date are strings left null until the caller sets
 * them.
 */
package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.BaseRequest;

/**
 * 获取学生列表及每次签到数
 */
public class GetStudentRequest extends BaseRequest {

    public String room_id;
    /**
     * 0全部（默认）1青少年2幼儿园
     */
    public int stype;
    public String attendance_date;
}
