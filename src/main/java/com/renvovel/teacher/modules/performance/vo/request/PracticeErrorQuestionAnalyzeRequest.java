package com.renvovel.teacher.modules.performance.vo.request;

import com.renvovel.teacher.base.BaseRequest;

/**
 * Asks for questions of a test with their answers: type 1 one question (qid), 2 the wrong ones,
 * 3 all; ctype 1 a paper, 2 a student's self-test (student_id, m_student_id).
 */
public class PracticeErrorQuestionAnalyzeRequest extends BaseRequest {
    public String id;
    public String type;
    public String ctype;
    public String qid;
    public String student_id;
    public String m_student_id;
}
