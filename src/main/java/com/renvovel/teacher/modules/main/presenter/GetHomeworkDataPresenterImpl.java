/*
 * Presenter that relays three homework queries from an IGetHomeworkDataView to a
 * GetHomeworkDataModelImpl and routes each answer back. Each public method hands its request to
 * the model along with an anonymous TransactionListener built on mView. On success that listener
 * turns the raw JSON string into the matching response type and gives it to the view's callback.
 * On failure it calls the view's matching error method. The presenter's own state is the model
 * reference, which initModel assigns and all three request methods read, so initModel has to run
 * before any request is made.
 */
package com.renvovel.teacher.modules.main.presenter;

import com.renvovel.teacher.base.BasePresenter;
import com.renvovel.teacher.common.exception.NetWorkException;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.modules.main.model.GetHomeworkDataModelImpl;
import com.renvovel.teacher.modules.main.view.IGetHomeworkDataView;
import com.renvovel.teacher.modules.main.vo.CheckStartedHomeworkRequest;
import com.renvovel.teacher.modules.main.vo.CheckStartedHomeworkResponse;
import com.renvovel.teacher.modules.main.vo.GetHomeworkRequest;
import com.renvovel.teacher.modules.main.vo.GetHomeworkResponse;
import com.renvovel.teacher.modules.main.vo.GetLayoutedHomeworkRequest;
import com.renvovel.teacher.modules.main.vo.GetLayoutedHomeworkResponse;
import com.renvovel.teacher.utils.JsonUtils;

public class GetHomeworkDataPresenterImpl extends BasePresenter<IGetHomeworkDataView> {

    /**
     * Assigned only in initModel and read by every request method; it stays null until initModel
     * has run.
     */
    private GetHomeworkDataModelImpl mGetOrDelHomeworkDataModel;


    public GetHomeworkDataPresenterImpl(IGetHomeworkDataView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mGetOrDelHomeworkDataModel = new GetHomeworkDataModelImpl();
    }

    public void getHomeworkData(GetHomeworkRequest request) {
        // The view is passed to the listener's constructor as well, yet the overrides below still
        // call the view directly for the result.
        mGetOrDelHomeworkDataModel.getHomeworkData(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String content) {
                // The base onSuccess runs first, so the view callback always comes after whatever
                // the base listener does with the same content.
                super.onSuccess(content);
                mView.getHomeworkDataCallback(JsonUtils.deserialize(content, GetHomeworkResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getHomeworkDataError();
            }
        });
    }

    public void getLayoutedHomeworkData(GetLayoutedHomeworkRequest request) {
        mGetOrDelHomeworkDataModel.getLayoutedHomeworkData(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                mView.getLayoutedHomeworkDataCallback(JsonUtils.deserialize(content, GetLayoutedHomeworkResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getLayoutedHomeworkDataError();
            }
        });
    }

    public void checkStartedHomeworkData(CheckStartedHomeworkRequest request) {
        mGetOrDelHomeworkDataModel.checkStartedHomeworkData(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                // Unlike the two methods above, this reply is parsed with deserializeWithNull
                // rather than deserialize before it reaches the view.
                mView.checkStartedHomeworkDataCallback(JsonUtils.deserializeWithNull(content, CheckStartedHomeworkResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.checkStartedHomeworkDataError();
            }
        });
    }
}
