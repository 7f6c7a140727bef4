/*
 * Retrieves the system message list: getSysMessageList passes the request to the model created in
 * initModel. Through a view-bound listener it then reports either a GetSysMessageResponse parsed
 * with deserializeWithNull or a call to getSysMessageError.
 */
package com.renvovel.teacher.modules.main.presenter;

import com.renvovel.teacher.base.BasePresenter;
import com.renvovel.teacher.common.exception.NetWorkException;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.modules.main.model.GetSysMessageModelImpl;
import com.renvovel.teacher.modules.main.view.GetSystemMessageView;
import com.renvovel.teacher.modules.main.vo.GetSysMessageRequest;
import com.renvovel.teacher.modules.main.vo.GetSysMessageResponse;
import com.renvovel.teacher.utils.JsonUtils;

public class GetSysMessagePresenterImpl extends BasePresenter<GetSystemMessageView> {
    /**
     * Null before initModel runs, and getSysMessageList dereferences it without a check.
     */
    private GetSysMessageModelImpl mGetSysMessageModel;

    public GetSysMessagePresenterImpl(GetSystemMessageView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mGetSysMessageModel = new GetSysMessageModelImpl();
    }

    public void getSysMessageList(GetSysMessageRequest req) {
        mGetSysMessageModel.getSysMessageData(req, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                // Base success handling runs before the view sees the parsed list.
                super.onSuccess(data);
                mView.getSysMessageCallBack(JsonUtils.deserializeWithNull(data, GetSysMessageResponse.class));
            }

            @Override
            public void onFailure(NetWorkException exception) {
                super.onFailure(exception);
                // The view learns only that the request failed, while the exception is handled by
                // the base listener.
                mView.getSysMessageError();
            }
        });
    }
}
