/*
 * Presenter that requests homework scores through GetHomeworkScoreModelImpl and hands the result
 * to an IGetHomeworkScoreView. The model field is set in initModel and must exist before
 * getHomeworkScoreData is called. The listener passed to the model turns a successful JSON reply
 * into GetHomeworkScoreResponse for getHomeworkScoreCallback. On failure it calls
 * getHomeworkScoreError after the base onFailure.
 */
package com.renvovel.teacher.modules.main.presenter;

import com.renvovel.teacher.base.BasePresenter;
import com.renvovel.teacher.common.exception.NetWorkException;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.modules.main.model.GetHomeworkScoreModelImpl;
import com.renvovel.teacher.modules.main.view.IGetHomeworkScoreView;
import com.renvovel.teacher.modules.main.vo.GetHomeworkScoreRequest;
import com.renvovel.teacher.modules.main.vo.GetHomeworkScoreResponse;
import com.renvovel.teacher.utils.JsonUtils;

public class GetHomeworkScorePresenterImpl extends BasePresenter<IGetHomeworkScoreView> {

    private GetHomeworkScoreModelImpl mGetHomeworkScoreModel;

    public GetHomeworkScorePresenterImpl(IGetHomeworkScoreView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mGetHomeworkScoreModel = new GetHomeworkScoreModelImpl();
    }

    public void getHomeworkScoreData(GetHomeworkScoreRequest request) {
        // The listener gets mView in its constructor in addition to making the explicit view calls
        // below.
        mGetHomeworkScoreModel.getHomeworkScoreData(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                mView.getHomeworkScoreCallback(JsonUtils.deserialize(content, GetHomeworkScoreResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // Only the error callback is signalled; the NetWorkException itself is not
                // forwarded to the view.
                mView.getHomeworkScoreError();
            }
        });
    }
}
