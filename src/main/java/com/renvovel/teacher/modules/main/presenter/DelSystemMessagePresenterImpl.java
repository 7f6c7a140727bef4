/*
 * Deletes a system message and reports the result to its view. delSysMessage passes the request to
 * the model created in initModel. The listener reads a successful reply into a
 * DelSystemMessageResponse for delInfoMessageCallBack, and calls delInfoMessageError after the
 * base listener handles a network failure.
 */
package com.renvovel.teacher.modules.main.presenter;

import com.renvovel.teacher.base.BasePresenter;
import com.renvovel.teacher.common.exception.NetWorkException;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.modules.main.model.DelSystemMessageModelImpl;
import com.renvovel.teacher.modules.main.view.DelSystemMessageView;
import com.renvovel.teacher.modules.main.vo.DelSystemMessageRequest;
import com.renvovel.teacher.modules.main.vo.DelSystemMessageResponse;
import com.renvovel.teacher.utils.JsonUtils;

public class DelSystemMessagePresenterImpl extends BasePresenter<DelSystemMessageView> {

    /**
     * Null until initModel assigns it; delSysMessage dereferences it directly.
     */
    private DelSystemMessageModelImpl mDelSystemMessageModel;

    public DelSystemMessagePresenterImpl(DelSystemMessageView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mDelSystemMessageModel = new DelSystemMessageModelImpl();
    }

    public void delSysMessage(DelSystemMessageRequest request) {
        // The model method is delSystemMessageData, and the listener is given the view.
        mDelSystemMessageModel.delSystemMessageData(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // The base success handling runs first, then the reply is parsed with
                // deserializeWithNull.
                mView.delInfoMessageCallBack(JsonUtils.deserializeWithNull(data, DelSystemMessageResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // The error callback takes no arguments, so the cause of the failure stays with
                // the listener.
                mView.delInfoMessageError();
            }
        });
    }
}
