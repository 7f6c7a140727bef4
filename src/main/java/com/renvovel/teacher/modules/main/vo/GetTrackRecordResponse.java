/*
 * Wraps one TrackRecordBean in data; the class-level track response has the same shape.
 */
package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.CallbackBaseResponse;
import com.renvovel.teacher.modules.main.bean.TrackRecordBean;

/**
 * 学生成长轨迹
 */
public class GetTrackRecordResponse extends CallbackBaseResponse {
    public TrackRecordBean data;
}
