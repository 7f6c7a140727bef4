/*
 * Lists the MissHomeworkStudentBean entries directly in data, the same shape as the exam-miss
 * response.
 */
package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.CallbackBaseResponse;
import com.renvovel.teacher.modules.main.bean.MissHomeworkStudentBean;

import java.util.List;

/**
 * 获取作业缺交
 */
public class GetHomeworkMissResponse extends CallbackBaseResponse {
   public List<MissHomeworkStudentBean> data;
}
