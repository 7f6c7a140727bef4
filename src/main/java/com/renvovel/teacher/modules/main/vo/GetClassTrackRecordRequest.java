/*
 * Query fields for a class growth-track lookup: room_id and year stay null until set, and the
 * three int filters start at 0.
 */
package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.BaseRequest;

/**
 * 班级成长轨迹
 */
public class GetClassTrackRecordRequest extends BaseRequest {
    public String room_id;

    public String year;

    public int semester;

    public int grade;

    public int stype;
}
