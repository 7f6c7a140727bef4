/*
 * Exam list response whose data is a plain List of ExamBean, not a wrapper object.
 */
package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.CallbackBaseResponse;
import com.renvovel.teacher.modules.main.bean.ExamBean;

import java.util.List;

/**
 * 获取考试
 */
public class GetExamResponse extends CallbackBaseResponse {
    public List<ExamBean> data;
}
