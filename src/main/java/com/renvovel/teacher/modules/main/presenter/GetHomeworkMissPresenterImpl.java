/*
 * Presenter that sends a GetHomeworkMissRequest through GetHomeworkMissModelImpl and reports the
 * outcome to an IGetHomeworkMissView. The model is created in initModel and used by the single
 * request method. That method hands the model a TransactionListener built on mView. The listener
 * turns a successful JSON reply into a GetHomeworkMissResponse for getHomeworkMissCallback, or
 * calls getHomeworkMissError on failure.
 */
package com.renvovel.teacher.modules.main.presenter;

import com.renvovel.teacher.base.BasePresenter;
import com.renvovel.teacher.common.exception.NetWorkException;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.modules.main.model.GetHomeworkMissModelImpl;
import com.renvovel.teacher.modules.main.view.IGetHomeworkMissView;
import com.renvovel.teacher.modules.main.vo.GetHomeworkMissRequest;
import com.renvovel.teacher.modules.main.vo.GetHomeworkMissResponse;
import com.renvovel.teacher.utils.JsonUtils;

public class GetHomeworkMissPresenterImpl extends BasePresenter<IGetHomeworkMissView> {

    private GetHomeworkMissModelImpl mGetHomeworkMissModel;

    public GetHomeworkMissPresenterImpl(IGetHomeworkMissView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mGetHomeworkMissModel = new GetHomeworkMissModelImpl();
    }

    public void getHomeworkMissData(GetHomeworkMissRequest request) {
        // Each call makes a new listener, so overlapping requests each deliver their own result to
        // the same view.
        mGetHomeworkMissModel.getHomeworkMissData(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                mView.getHomeworkMissCallback(JsonUtils.deserialize(content, GetHomeworkMissResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                // The base failure handling runs before the view hears of the error.
                super.onFailure(e);
                mView.getHomeworkMissError();
            }
        });
    }
}
