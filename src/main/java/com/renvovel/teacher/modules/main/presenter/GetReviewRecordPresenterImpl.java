/*
 * Fetches review records for the attached view: getReviewRecordData hands the request to the model
 * created in initModel, and the model reports back through a TransactionListener bound to the
 * view. On success the JSON text is parsed into a ReviewRecordResponse and passed to
 * getReviewRecordCallback. On failure only the base listener's handling runs.
 */
package com.renvovel.teacher.modules.main.presenter;

import com.renvovel.teacher.base.BasePresenter;
import com.renvovel.teacher.common.exception.NetWorkException;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.modules.main.model.GetReviewRecordModelImpl;
import com.renvovel.teacher.modules.main.view.IGetReviewRecordView;
import com.renvovel.teacher.modules.main.vo.ReviewRecordRequest;
import com.renvovel.teacher.modules.main.vo.ReviewRecordResponse;
import com.renvovel.teacher.utils.JsonUtils;

public class GetReviewRecordPresenterImpl extends BasePresenter<IGetReviewRecordView> {

    /**
     * Assigned only in initModel, so initModel must have run before getReviewRecordData, or the
     * call dereferences null.
     */
    private GetReviewRecordModelImpl mGetReviewRecordModel;

    public GetReviewRecordPresenterImpl(IGetReviewRecordView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mGetReviewRecordModel = new GetReviewRecordModelImpl();
    }

    public void getReviewRecordData(ReviewRecordRequest request) {
        mGetReviewRecordModel.getReviewRecordData(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                mView.getReviewRecordCallback(JsonUtils.deserializeWithNull(data, ReviewRecordResponse.class));
            }

            @Override
            public void onFailure(NetWorkException exception) {
                // No view callback follows, so the view is told nothing beyond what the base
                // listener does with the exception.
                super.onFailure(exception);
            }
        });
    }
}
