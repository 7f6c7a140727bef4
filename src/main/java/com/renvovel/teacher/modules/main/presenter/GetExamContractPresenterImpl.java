/*
 * Fetches an exam's class comparison through GetExamContractModelImpl. Each reply body is parsed
 * into GetExamContractResponse and passed to getExamContractCallback, and each network failure
 * ends in getExamContractError without the exception.
 */
package com.renvovel.teacher.modules.main.presenter;

import com.renvovel.teacher.base.BasePresenter;
import com.renvovel.teacher.common.exception.NetWorkException;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.modules.main.model.GetExamContractModelImpl;
import com.renvovel.teacher.modules.main.view.IGetExamContractView;
import com.renvovel.teacher.modules.main.vo.GetExamContractRequest;
import com.renvovel.teacher.modules.main.vo.GetExamContractResponse;
import com.renvovel.teacher.utils.JsonUtils;

/**
 * Presenter of an exam's class comparison table (the second tab of CheckExamActivity).
 */
public class GetExamContractPresenterImpl extends BasePresenter<IGetExamContractView> {

    private GetExamContractModelImpl mGetExamContractModel;

    public GetExamContractPresenterImpl(IGetExamContractView view) {
        super(view);
    }

    @Override
    public void initModel() {
        // Created here and used by getExamContractData, which needs initModel to have run first or
        // this field is still null.
        mGetExamContractModel = new GetExamContractModelImpl();
    }

    public void getExamContractData(GetExamContractRequest request) {
        mGetExamContractModel.getExamContractData(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                // Parsing happens on every successful reply, whatever its code; judging the code
                // is left to the view.
                mView.getExamContractCallback(JsonUtils.deserialize(content, GetExamContractResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // The exception has already gone to the base listener, so the view only learns
                // that the request failed.
                mView.getExamContractError();
            }
        });
    }
}
