/*
 * Request pairing a student id with a review id. The two-argument constructor sets both fields,
 * and the empty constructor leaves both at 0.
 */
package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.BaseRequest;

public class SelfReviewAnalysisRequest extends BaseRequest{
    public int student_id;
    public int review_id;

    public SelfReviewAnalysisRequest(int student_id2, int review_id2) {
        super();
        student_id = student_id2;
        review_id = review_id2;
    }
    public SelfReviewAnalysisRequest() {
        super();
    }
}
