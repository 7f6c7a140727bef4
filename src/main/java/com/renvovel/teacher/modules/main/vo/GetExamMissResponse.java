/*
 * Unlike the exam-library response, data here is the student list itself, with no wrapping object.
 */
package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.CallbackBaseResponse;
import com.renvovel.teacher.modules.main.bean.MissExamStudentBean;

import java.util.List;

/**
 * 获取考试缺考
 */
public class GetExamMissResponse extends CallbackBaseResponse {
    public List<MissExamStudentBean> data;
}
