/*
 * Student track query: year is a string, while stype and edu_stage are ints that default to 0.
 */
package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.BaseRequest;

/**
 * 学生成长轨迹
 */
public class GetTrackRecordRequest extends BaseRequest {
    public String year;

    public int stype;

    public int edu_stage;
}
