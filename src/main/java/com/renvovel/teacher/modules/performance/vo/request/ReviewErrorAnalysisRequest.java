/*
 * Builds the request for a student's review questions by review_id, with qid set only through the
 * five-argument constructor.
 */
package com.renvovel.teacher.modules.performance.vo.request;

import com.renvovel.teacher.base.BaseRequest;

/**
 * Asks for questions of a student's review: type 1 one question (qid), 2 the wrong ones, 3 all.
 */
public class ReviewErrorAnalysisRequest extends BaseRequest {
    public int type;
    public int student_id;
    public int m_student_id;
    public String review_id;
    public String qid;

    public ReviewErrorAnalysisRequest(int type, int student_id, String review_id, int m_student_id) {
        this.type = type;
        this.student_id = student_id;
        this.review_id = review_id;
        this.m_student_id = m_student_id;
    }

    /**
     * Delegates the shared fields first, then adds the one question's qid for type 1; the
     * four-argument form leaves qid null.
     */
    public ReviewErrorAnalysisRequest(int type, int student_id, String review_id, String qid, int m_student_id) {
        this(type, student_id, review_id, m_student_id);
        this.qid = qid;
    }
}
