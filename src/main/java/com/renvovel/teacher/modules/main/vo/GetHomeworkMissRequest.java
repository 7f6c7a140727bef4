/*
 * Missing-homework lookup keyed by record_id, which stays 0 until set.
 */
package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.BaseRequest;

/**
 * 获取作业缺交
 */
public class GetHomeworkMissRequest extends BaseRequest {
    public int record_id;
}
