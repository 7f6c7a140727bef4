/*
 * Presenter for activity data, offering two list queries and one release action through
 * GetHuodongModelImpl, with results going to an IGetHuodongDataView. Each method gives the model a
 * listener that deserializes the JSON reply into its own response type and calls a view callback
 * specific to that method. All three failure paths call the same getHuodongError, so the view
 * cannot tell from that call which request failed. The model reference is created in initModel and
 * shared by all three methods.
 */
package com.renvovel.teacher.modules.main.presenter;

import com.renvovel.teacher.base.BasePresenter;
import com.renvovel.teacher.base.CallbackBaseResponse;
import com.renvovel.teacher.common.exception.NetWorkException;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.modules.main.model.GetHuodongModelImpl;
import com.renvovel.teacher.modules.main.view.IGetHuodongDataView;
import com.renvovel.teacher.modules.main.vo.GetHuodongSchoolOutsideDataResponse;
import com.renvovel.teacher.modules.main.vo.GetHuodongSchoolResponse;
import com.renvovel.teacher.modules.main.vo.HuodongRequest;
import com.renvovel.teacher.modules.main.vo.UpdateActivityRequest;
import com.renvovel.teacher.utils.JsonUtils;

public class GetHuodongPresenterImpl extends BasePresenter<IGetHuodongDataView> {

    /**
     * Shared by all three request methods; it is null until initModel runs.
     */
    private GetHuodongModelImpl getHuodongModel;

    public GetHuodongPresenterImpl(IGetHuodongDataView view) {
        super(view);
    }

    @Override
    public void initModel() {
        getHuodongModel = new GetHuodongModelImpl();
    }

    public void getActivitySchoolDataListToTeacher(HuodongRequest request) {
        // Here the listener is built with its no-argument constructor, unlike the other presenters
        // in this document, which pass mView.
        getHuodongModel.getActivitySchoolDataListToTeacher(request, new TransactionListener() {
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                mView.getHuodongCallback(JsonUtils.deserialize(content, GetHuodongSchoolResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getHuodongError();
            }
        });
    }


    public void getActivityOutsideDataListToTeacher(HuodongRequest request) {
        getHuodongModel.getActivityOutsideDataListToTeacher(request, new TransactionListener() {
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                // The outside-school list has its own response type and view callback, but it
                // shares the error callback with the school list.
                mView.getHuodongSchoolOutsideCallback(JsonUtils.deserialize(content, GetHuodongSchoolOutsideDataResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getHuodongError();
            }
        });
    }

    /**
     * Both the school and outside lists take a HuodongRequest, whereas releasing uses
     * UpdateActivityRequest and returns a plain CallbackBaseResponse.
     */
    public void releaseActivity(UpdateActivityRequest request) {
        getHuodongModel.releaseActivity(request, new TransactionListener() {
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                mView.getReleaseActivityCallback(JsonUtils.deserialize(content, CallbackBaseResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // This is the same error call used by both list queries.
                mView.getHuodongError();
            }
        });
    }
}
