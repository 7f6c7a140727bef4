/*
 * Fetches evaluation configuration and hands the parsed result to its view. initModel creates the
 * model. getEvaluationConfigInfo then passes the request to that model with a listener. The
 * listener turns a successful JSON reply into a GetEvaluationConfigInfoResponse for the view, or
 * tells the view the data call failed.
 */
package com.renvovel.teacher.modules.main.presenter;

import com.renvovel.teacher.base.BasePresenter;
import com.renvovel.teacher.common.exception.NetWorkException;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.modules.main.model.GetActivityStudentNameListDataModelImpl;
import com.renvovel.teacher.modules.main.view.IGetActionDetailDataView;
import com.renvovel.teacher.modules.main.vo.EvaluationConfigInfoRequest;
import com.renvovel.teacher.modules.main.vo.GetEvaluationConfigInfoResponse;
import com.renvovel.teacher.utils.JsonUtils;

public class ActionDetailPresenterImpl extends BasePresenter<IGetActionDetailDataView> {

    /**
     * Assigned only in initModel and null before that, so getEvaluationConfigInfo relies on
     * initModel having run first.
     */
    private GetActivityStudentNameListDataModelImpl model;

    public ActionDetailPresenterImpl(IGetActionDetailDataView view) {
        super(view);
    }

    @Override
    public void initModel() {
        model = new GetActivityStudentNameListDataModelImpl();
    }

    public void getEvaluationConfigInfo(EvaluationConfigInfoRequest request) {
        // The listener is built with the view passed in, so the base listener has the view
        // available as well.
        model.getEvaluationConfigInfo(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // The base success handling runs first; then the raw JSON string is deserialized
                // into the response type and handed to the view.
                mView.getEvaluationConfigInfoCallback(JsonUtils.deserialize(data, GetEvaluationConfigInfoResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // No exception detail reaches the view, because the error callback takes no
                // arguments.
                mView.getResponseDataError();
            }
        });
    }
}
