/*
 * Submits a new homework assignment and reports the result to its view. createHomework forwards
 * the request to the model from initModel. A successful JSON reply becomes a
 * CreatHomeworkOrExamResponse for creatSuccess, and a network failure leads to creatFailure after
 * the base listener's handling.
 */
package com.renvovel.teacher.modules.main.presenter;

import com.renvovel.teacher.base.BasePresenter;
import com.renvovel.teacher.common.exception.NetWorkException;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.modules.main.model.CreateHomeworkModelImpl;
import com.renvovel.teacher.modules.main.view.CreatHomeworkView;
import com.renvovel.teacher.modules.main.vo.CreatHomeworkOrExamResponse;
import com.renvovel.teacher.modules.main.vo.CreateHomeworkRequest;
import com.renvovel.teacher.utils.JsonUtils;

public class CreateHomeworkPresenterImpl extends BasePresenter<CreatHomeworkView> {

    /**
     * Null until initModel assigns it; createHomework uses it without a check.
     */
    private CreateHomeworkModelImpl mCreateHomeworkModel;

    public CreateHomeworkPresenterImpl(CreatHomeworkView view) {
        super(view);
    }

    public void createHomework(CreateHomeworkRequest request){
        // The listener is built without the view argument.
        mCreateHomeworkModel.createHomework(request, new TransactionListener() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // Uses deserializeWithNull and the same response type that exam creation uses.
                mView.creatSuccess(JsonUtils.deserializeWithNull(data, CreatHomeworkOrExamResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // The exception is not forwarded; the view only learns that creation failed.
                mView.creatFailure();
            }
        });
    }

    @Override
    public void initModel() {
        mCreateHomeworkModel = new CreateHomeworkModelImpl();
    }
}
