/*
 * Deletes a homework item and tells its view the result. delHomework sends the request through the
 * model set in initModel. On success, the reply is read into the shared CallbackBaseResponse and
 * passed to delSuccess; on a network failure, delFailure is called.
 */
package com.renvovel.teacher.modules.main.presenter;

import com.renvovel.teacher.base.BasePresenter;
import com.renvovel.teacher.base.CallbackBaseResponse;
import com.renvovel.teacher.common.exception.NetWorkException;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.modules.main.model.DelHomeworkModelImpl;
import com.renvovel.teacher.modules.main.view.DelHomeworkView;
import com.renvovel.teacher.modules.main.vo.DelHomeworkRequest;
import com.renvovel.teacher.utils.JsonUtils;

public class DelHomeworkPresenterImpl extends BasePresenter<DelHomeworkView> {

    /**
     * Null until initModel runs; delHomework depends on it.
     */
    private DelHomeworkModelImpl mDelHomeworkModel;

    public DelHomeworkPresenterImpl(DelHomeworkView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mDelHomeworkModel = new DelHomeworkModelImpl();
    }

    public void delHomework(DelHomeworkRequest request){
        // The listener receives the view, unlike the creation presenters for homework and exams.
        mDelHomeworkModel.delHomeworkData(request,new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // Uses the generic base response type rather than a dedicated delete response,
                // read with deserializeWithNull.
                mView.delSuccess(JsonUtils.deserializeWithNull(data, CallbackBaseResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // Runs after the base failure handling, with no exception details passed on.
                mView.delFailure();
            }

        });
    }

}
