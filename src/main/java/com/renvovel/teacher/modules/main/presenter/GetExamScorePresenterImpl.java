/*
 * Fetches an exam's per-student scores through GetExamScoreModelImpl. The reply is parsed into
 * GetExamScoreResponse for getExamScoreCallback, and a failed request calls getExamScoreError.
 */
package com.renvovel.teacher.modules.main.presenter;

import com.renvovel.teacher.base.BasePresenter;
import com.renvovel.teacher.common.exception.NetWorkException;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.modules.main.model.GetExamScoreModelImpl;
import com.renvovel.teacher.modules.main.view.IGetExamScoreView;
import com.renvovel.teacher.modules.main.vo.GetExamScoreRequest;
import com.renvovel.teacher.modules.main.vo.GetExamScoreResponse;
import com.renvovel.teacher.utils.JsonUtils;

/**
 * Presenter of an exam's student scores (the third tab of CheckExamActivity), paged and searched.
 */
public class GetExamScorePresenterImpl extends BasePresenter<IGetExamScoreView> {

    private GetExamScoreModelImpl mGetExamScoreModel;

    public GetExamScorePresenterImpl(IGetExamScoreView view) {
        super(view);
    }

    @Override
    public void initModel() {
        // getExamScoreData uses this field, so initModel must have run before any request.
        mGetExamScoreModel = new GetExamScoreModelImpl();
    }

    /**
     * The caller's request is sent unchanged, so any paging or search is driven by the fields the
     * view set before calling.
     */
    public void getExamScoreData(GetExamScoreRequest request) {
        mGetExamScoreModel.getExamScoreData(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                mView.getExamScoreCallback(JsonUtils.deserialize(content, GetExamScoreResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // The exception is passed only to the base listener; the view learns of the
                // failure but not its cause.
                mView.getExamScoreError();
            }
        });
    }
}
