/*
 * Review-record callbacks: a ReviewRecordResponse on success, and getReviewRecordError with
 * nothing on failure.
 */
package com.renvovel.teacher.modules.main.view;

import com.renvovel.teacher.base.IBaseView;
import com.renvovel.teacher.modules.main.vo.ReviewRecordResponse;

public interface IGetReviewRecordView extends IBaseView{

    void getReviewRecordCallback(ReviewRecordResponse response);

    void getReviewRecordError();

}
