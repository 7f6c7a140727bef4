/*
 * Homework score-overview query that holds only record_id, which defaults to 0.
 */
package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.BaseRequest;

/**
 * 获取作业成绩总览
 */
public class GetHomeworkPandectRequest extends BaseRequest {
    public int record_id;
}
