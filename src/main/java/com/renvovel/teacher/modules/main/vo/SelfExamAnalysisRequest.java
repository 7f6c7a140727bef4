/*
 * Request pairing a student id with a record id. The two-argument constructor fills both, and the
 * no-argument one leaves both at 0.
 */
package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.BaseRequest;

public class SelfExamAnalysisRequest extends BaseRequest{
    public int student_id;
    public int record_id;

    public SelfExamAnalysisRequest(int student_id2, int record_id2) {
        super();
        student_id = student_id2;
        record_id = record_id2;
    }

    public SelfExamAnalysisRequest() {
        super();
    }
}
