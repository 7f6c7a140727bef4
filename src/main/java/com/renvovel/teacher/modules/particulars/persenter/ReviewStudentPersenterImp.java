/*
 * Connects ReviewStudentView and ReviewClassModelImpl: getReviewStudent sends the request through
 * the model, and its listener turns the JSON reply into a ReviewStudentResponse for getStudentList
 * or reports a failure through getStudentListError.
 */
package com.renvovel.teacher.modules.particulars.persenter;

import com.renvovel.teacher.base.BasePresenter;
import com.renvovel.teacher.common.exception.NetWorkException;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.modules.particulars.model.ReviewClassModelImpl;
import com.renvovel.teacher.modules.particulars.view.ReviewStudentView;
import com.renvovel.teacher.modules.particulars.vo.ReviewStudentRequest;
import com.renvovel.teacher.modules.particulars.vo.ReviewStudentResponse;
import com.renvovel.teacher.utils.JsonUtils;

/**
 * Loads a class's students with their self-test or review counts for ReviewStudentView.
 */
public class ReviewStudentPersenterImp extends BasePresenter<ReviewStudentView> {

    /**
     * Set only in initModel, so getReviewStudent needs initModel to have run first.
     */
    private ReviewClassModelImpl mReviewClassModel;

    public ReviewStudentPersenterImp(ReviewStudentView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mReviewClassModel = new ReviewClassModelImpl();
    }

    public void getReviewStudent(ReviewStudentRequest request) {
        mReviewClassModel.getReviewStudent(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                // The base listener's handling runs first; then the raw JSON is deserialized into
                // the student list and handed to the view.
                super.onSuccess(data);
                mView.getStudentList(JsonUtils.deserialize(data, ReviewStudentResponse.class));
            }

            @Override
            public void onFailure(NetWorkException exception) {
                // After the base listener's failure handling, the view's error callback runs.
                super.onFailure(exception);
                mView.getStudentListError();
            }
        });
    }
}
