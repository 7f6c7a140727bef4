/*
 * Sends both overview requests through BaseModel's get to the same
 * GetMobileTeacherMobileAnalyseList endpoint and hands each reply to the caller's
 * TransactionListener.
 */
package com.renvovel.teacher.modules.particulars.model;

import com.renvovel.teacher.base.BaseModel;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.common.net.URLs;
import com.renvovel.teacher.modules.particulars.vo.ReviewClassRequest;
import com.renvovel.teacher.modules.particulars.vo.ReviewStudentRequest;

/**
 * The students' self-test and review overview: by class, or one class's students (room_id).
 */
public class ReviewClassModelImpl extends BaseModel {

    public void getReviewClass(ReviewClassRequest request, TransactionListener listener) {
        get(URLs.GetMobileTeacherMobileAnalyseList, request, listener);
    }

    /**
     * Same endpoint as getReviewClass; only the request object differs.
     */
    public void getReviewStudent(ReviewStudentRequest request, TransactionListener listener) {
        get(URLs.GetMobileTeacherMobileAnalyseList, request, listener);
    }
}
