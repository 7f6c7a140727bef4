/*
 * Submits a new exam and tells its view whether it was created. createExam forwards the request to
 * the model built in initModel. On success, the JSON reply is read as a
 * CreatHomeworkOrExamResponse and passed to creatSuccess; on a network failure, creatFailure is
 * called.
 */
package com.renvovel.teacher.modules.main.presenter;

import com.renvovel.teacher.base.BasePresenter;
import com.renvovel.teacher.common.exception.NetWorkException;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.modules.main.model.CreateExamModelImpl;
import com.renvovel.teacher.modules.main.view.CreatExamView;
import com.renvovel.teacher.modules.main.vo.CreatHomeworkOrExamResponse;
import com.renvovel.teacher.modules.main.vo.CreateExamRequest;
import com.renvovel.teacher.utils.JsonUtils;

public class CreatExamPresenterImpl extends BasePresenter<CreatExamView> {

    private CreateExamModelImpl mCreateExamModel;

    public CreatExamPresenterImpl(CreatExamView view) {
        super(view);
    }

    public void createExam(CreateExamRequest request){
        // The model method invoked here is createHomework, and the listener is made without the
        // view argument.
        mCreateExamModel.createHomework(request, new TransactionListener() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // Reads the reply with deserializeWithNull into the same response type that the
                // homework presenter uses.
                mView.creatSuccess(JsonUtils.deserializeWithNull(data, CreatHomeworkOrExamResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.creatFailure();
            }
        });
    }

    @Override
    public void initModel() {
        // Must run before createExam, which uses this field without a null check.
        mCreateExamModel = new CreateExamModelImpl();
    }
}
