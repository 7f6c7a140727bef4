/*
 * Holds one HomeworkPandectBean in data; the exam counterpart uses the same single-object shape.
 */
package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.CallbackBaseResponse;
import com.renvovel.teacher.modules.main.bean.HomeworkPandectBean;

/**
 * 获取作业成绩总览
 */
public class GetHomeworkPandectResponse extends CallbackBaseResponse {
    public HomeworkPandectBean data;
}
