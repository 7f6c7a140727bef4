package com.renvovel.teacher.modules.performance.vo.request;

import com.renvovel.teacher.base.BaseRequest;

/**
 * 作业结果分析: the homework (homework_id) whose results are analysed; type 1 asks for the
 * homework result.
 */
public class HomeworkAnalysisRequest extends BaseRequest {
    public int homework_id;
    public int type;
}
