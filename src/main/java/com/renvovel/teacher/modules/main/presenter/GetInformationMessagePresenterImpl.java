/*
 * Presenter that loads information messages through GetInformationMessageModelImpl for a
 * GetInformationMessageView. initModel creates the model and getInformatoin sends it the request
 * with a listener built on mView. A successful reply is parsed with deserializeWithNull into
 * GetInformationMessageResponse and passed to getInfoMessageCallBack. On failure only the base
 * listener's handling runs, because this presenter calls no error method on the view.
 */
package com.renvovel.teacher.modules.main.presenter;

import com.renvovel.teacher.base.BasePresenter;
import com.renvovel.teacher.common.exception.NetWorkException;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.modules.main.model.GetInformationMessageModelImpl;
import com.renvovel.teacher.modules.main.view.GetInformationMessageView;
import com.renvovel.teacher.modules.main.vo.GetInformationMessageRequest;
import com.renvovel.teacher.modules.main.vo.GetInformationMessageResponse;
import com.renvovel.teacher.utils.JsonUtils;

public class GetInformationMessagePresenterImpl extends BasePresenter<GetInformationMessageView> {

    private GetInformationMessageModelImpl mGetInformationMessageModel;

    public GetInformationMessagePresenterImpl(GetInformationMessageView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mGetInformationMessageModel = new GetInformationMessageModelImpl();
    }

    /**
     * The model method is named getInformationMessageData, although the public entry point here is
     * getInformatoin.
     */
    public void getInformatoin(GetInformationMessageRequest request) {
        mGetInformationMessageModel.getInformationMessageData(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                mView.getInfoMessageCallBack(JsonUtils.deserializeWithNull(content, GetInformationMessageResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                // Nothing else happens on failure, so the view gets no callback of its own when
                // the request fails.
                super.onFailure(e);
            }
        });
    }
}
