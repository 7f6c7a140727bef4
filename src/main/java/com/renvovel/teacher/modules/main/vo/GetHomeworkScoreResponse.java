/*
 * Unlike the exam score response's single bean, data here is a list of HomeworkScoreBean entries.
 */
package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.CallbackBaseResponse;
import com.renvovel.teacher.modules.main.bean.HomeworkScoreBean;

import java.util.List;

/**
 * 获取作业成绩
 */
public class GetHomeworkScoreResponse extends CallbackBaseResponse {
    public List<HomeworkScoreBean> data;
}
