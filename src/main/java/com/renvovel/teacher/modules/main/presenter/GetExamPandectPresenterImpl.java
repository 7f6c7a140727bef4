/*
 * Fetches an exam's overview figures through GetExamPandectModelImpl. A reply body becomes a
 * GetExamPandectResponse for getExamPandectCallback, and a failed request triggers
 * getExamPandectError.
 */
package com.renvovel.teacher.modules.main.presenter;

import com.renvovel.teacher.base.BasePresenter;
import com.renvovel.teacher.common.exception.NetWorkException;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.modules.main.model.GetExamPandectModelImpl;
import com.renvovel.teacher.modules.main.view.IGetExamPandectView;
import com.renvovel.teacher.modules.main.vo.GetExamPandectRequest;
import com.renvovel.teacher.modules.main.vo.GetExamPandectResponse;
import com.renvovel.teacher.utils.JsonUtils;

/**
 * Presenter of an exam's overview (the first tab of CheckExamActivity).
 */
public class GetExamPandectPresenterImpl extends BasePresenter<IGetExamPandectView> {

    private GetExamPandectModelImpl mGetExamPandectModel;

    public GetExamPandectPresenterImpl(IGetExamPandectView view) {
        super(view);
    }

    @Override
    public void initModel() {
        // getExamPandectData calls through this field, which stays null until initModel has run.
        mGetExamPandectModel = new GetExamPandectModelImpl();
    }

    public void getExamPandectData(GetExamPandectRequest request) {
        mGetExamPandectModel.getExamPandectData(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String content) {
                // super.onSuccess runs before the view callback, so anything the base listener
                // does with the reply happens first.
                super.onSuccess(content);
                mView.getExamPandectCallback(JsonUtils.deserialize(content, GetExamPandectResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // Only the error hook is called here; no response object reaches the view on
                // failure.
                mView.getExamPandectError();
            }
        });
    }
}
