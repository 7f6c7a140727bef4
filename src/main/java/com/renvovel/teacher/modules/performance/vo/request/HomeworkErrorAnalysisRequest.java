package com.renvovel.teacher.modules.performance.vo.request;

import com.renvovel.teacher.base.BaseRequest;

/**
 * Asks for questions of a homework with their answers: type 1 one question (qid), 2 the wrong
 * ones, 3 all; by homework_id (the homework as a whole) or record_id (one assignment), for one
 * student when student_id is set.
 */
public class HomeworkErrorAnalysisRequest extends BaseRequest {
    public int type;
    public int ctype;
    public int homework_id;
    public int record_id;
    public int student_id;
    public int qid;
}
