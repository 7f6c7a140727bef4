/*
 * Presenter that fetches homework overview data for an IGetHomeworkPandectView through
 * GetHomeworkPandectModelImpl. initModel creates the model, and getHomeworkPandectData then passes
 * it the request together with a listener built on mView. A successful reply string is
 * deserialized into GetHomeworkPandectResponse and sent to getHomeworkPandectCallback. A failure
 * goes to getHomeworkPandectError once the base listener has handled it.
 */
package com.renvovel.teacher.modules.main.presenter;

import com.renvovel.teacher.base.BasePresenter;
import com.renvovel.teacher.common.exception.NetWorkException;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.modules.main.model.GetHomeworkPandectModelImpl;
import com.renvovel.teacher.modules.main.view.IGetHomeworkPandectView;
import com.renvovel.teacher.modules.main.vo.GetHomeworkPandectRequest;
import com.renvovel.teacher.modules.main.vo.GetHomeworkPandectResponse;
import com.renvovel.teacher.utils.JsonUtils;

public class GetHomeworkPandectPresenterImpl extends BasePresenter<IGetHomeworkPandectView> {

    private GetHomeworkPandectModelImpl mGetHomeworkPandectModel;

    public GetHomeworkPandectPresenterImpl(IGetHomeworkPandectView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mGetHomeworkPandectModel = new GetHomeworkPandectModelImpl();
    }

    public void getHomeworkPandectData(GetHomeworkPandectRequest request){
        // The request object goes to the model unchanged; this presenter adds no fields and does
        // no checks.
        mGetHomeworkPandectModel.getHomeworkPandectData(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                // Parsing happens inside the callback, so the view receives a typed response
                // rather than the raw string.
                mView.getHomeworkPandectCallback(JsonUtils.deserialize(content, GetHomeworkPandectResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getHomeworkPandectError();
            }
        });
    }

}
