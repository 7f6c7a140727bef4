/*
 * Saves an activity for the attached view: saveActivity forwards the request to the
 * SaveActivityModelImpl built in initModel. A successful reply is parsed into PublishResponse and
 * passed to creatSuccess, and a network failure leads to creatFailure.
 */
package com.renvovel.teacher.modules.main.presenter;

import com.renvovel.teacher.base.BasePresenter;
import com.renvovel.teacher.common.exception.NetWorkException;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.modules.main.model.SaveActivityModelImpl;
import com.renvovel.teacher.modules.main.view.PublishHuodongView;
import com.renvovel.teacher.modules.main.vo.PublishHuodongRequest;
import com.renvovel.teacher.modules.main.vo.PublishResponse;
import com.renvovel.teacher.utils.JsonUtils;

public class PublishHuodongPresenterImpl extends BasePresenter<PublishHuodongView> {

    /**
     * Created only in initModel, which must run before saveActivity.
     */
    private SaveActivityModelImpl model;

    public PublishHuodongPresenterImpl(PublishHuodongView view) {
        super(view);
    }

    public void saveActivity(PublishHuodongRequest req) {
        // The listener is built with the no-argument constructor, so, unlike most presenters here,
        // the view is not passed to TransactionListener.
        model.saveActivity(req, new TransactionListener() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                mView.creatSuccess(JsonUtils.deserializeWithNull(data, PublishResponse.class));
            }

            @Override
            public void onFailure(NetWorkException exception) {
                super.onFailure(exception);
                mView.creatFailure();
            }
        });
    }

    @Override
    public void initModel() {
        model = new SaveActivityModelImpl();
    }

}
