package com.renvovel.teacher.modules.performance.vo.request;

import com.renvovel.teacher.base.BaseRequest;

/**
 * Asks for the analysis of one result: id of the practice or test record, type 1 练习 / 2 自测, and
 * the student for type 2.
 */
public class PerformanceAnalysisRequest extends BaseRequest {
    public String id;
    public String type;
    public String student_id;
}
