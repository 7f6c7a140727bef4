/*
 * Student archive query; all three ids, including room_id, are ints that default to 0.
 */
package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.BaseRequest;

/**
 * 获取学生档案
 */
public class GetStudentArchivesRequest extends BaseRequest {
    public int student_id;

    public int school_id;

    public int room_id;
}
