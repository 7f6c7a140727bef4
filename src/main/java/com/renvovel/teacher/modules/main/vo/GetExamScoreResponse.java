/*
 * Holds a single ExamScoreBean in data, unlike the homework score response, whose data is a list.
 */
package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.CallbackBaseResponse;
import com.renvovel.teacher.modules.main.bean.ExamScoreBean;

public class GetExamScoreResponse extends CallbackBaseResponse {
    public ExamScoreBean data;
}
