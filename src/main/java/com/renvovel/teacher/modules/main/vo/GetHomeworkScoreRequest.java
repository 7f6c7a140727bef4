/*
 * Homework score query, like the exam score query but keyed by record_id and without room_id.
 */
package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.BaseRequest;

/**
 * 获取作业成绩
 */
public class GetHomeworkScoreRequest extends BaseRequest {
    public int record_id;
    public String keywords = "";
    public int page = 1;
}
