/*
 * Wraps a single ExamContractBean in the public data field; all other response fields come from
 * CallbackBaseResponse.
 */
package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.CallbackBaseResponse;
import com.renvovel.teacher.modules.main.bean.ExamContractBean;

/**
 * 获取考试册作答情况
 */
public class GetExamContractResponse extends CallbackBaseResponse {
    public ExamContractBean data;
}
