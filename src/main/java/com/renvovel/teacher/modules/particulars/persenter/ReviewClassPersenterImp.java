/*
 * Connects ReviewClassView and ReviewClassModelImpl: getReviewClass sends the request through the
 * model, and its listener turns the JSON reply into a ReviewClassResponse for getClassList or
 * reports a failure through getClassListError.
 */
package com.renvovel.teacher.modules.particulars.persenter;

import com.renvovel.teacher.base.BasePresenter;
import com.renvovel.teacher.common.exception.NetWorkException;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.modules.particulars.model.ReviewClassModelImpl;
import com.renvovel.teacher.modules.particulars.view.ReviewClassView;
import com.renvovel.teacher.modules.particulars.vo.ReviewClassRequest;
import com.renvovel.teacher.modules.particulars.vo.ReviewClassResponse;
import com.renvovel.teacher.utils.JsonUtils;

/**
 * Loads the class overview of self-tests or reviews for ReviewClassView.
 */
public class ReviewClassPersenterImp extends BasePresenter<ReviewClassView> {

    /**
     * Set only in initModel, so getReviewClass needs initModel to have run first.
     */
    private ReviewClassModelImpl mReviewClassModel;

    public ReviewClassPersenterImp(ReviewClassView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mReviewClassModel = new ReviewClassModelImpl();
    }

    public void getReviewClass(ReviewClassRequest request) {
        mReviewClassModel.getReviewClass(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                // The base listener's handling runs first; then the raw JSON is deserialized and
                // handed to the view.
                super.onSuccess(data);
                mView.getClassList(JsonUtils.deserialize(data, ReviewClassResponse.class));
            }

            @Override
            public void onFailure(NetWorkException exception) {
                // After the base listener's failure handling, the view's error callback runs.
                super.onFailure(exception);
                mView.getClassListError();
            }
        });
    }
}
