/*
 * Requests a student's archive scores: getStudentArchivesScore forwards the request to the model
 * built in initModel. Through a listener tied to the view, it then delivers either a parsed
 * StudentArchivesScoreResponse to getArchivesCallBack or a bare error signal to
 * getArchivesCallBackError.
 */
package com.renvovel.teacher.modules.main.presenter;

import com.renvovel.teacher.base.BasePresenter;
import com.renvovel.teacher.common.exception.NetWorkException;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.modules.main.model.GetStudentArchivesScoreModelImpl;
import com.renvovel.teacher.modules.main.view.GetArchivesScoreView;
import com.renvovel.teacher.modules.main.vo.GetStudentArchivesRequest;
import com.renvovel.teacher.modules.main.vo.StudentArchivesScoreResponse;
import com.renvovel.teacher.utils.JsonUtils;

public class GetStudentArchivesScorePresenterImpl extends BasePresenter<GetArchivesScoreView> {

    /**
     * Stays null until initModel assigns it, so a score request made earlier fails with a
     * NullPointerException.
     */
    private GetStudentArchivesScoreModelImpl getStudentArchivesScoreModel;

    public GetStudentArchivesScorePresenterImpl(GetArchivesScoreView view) {
        super(view);
    }

    public void getStudentArchivesScore(GetStudentArchivesRequest req) {
        getStudentArchivesScoreModel.getStudentArchivesScore(req, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {

                super.onSuccess(data);

                mView.getArchivesCallBack(JsonUtils.deserializeWithNull(data, StudentArchivesScoreResponse.class));

            }

            @Override
            public void onFailure(NetWorkException exception) {
                // The exception itself goes only to the base listener, and the view's error
                // callback takes no details.
                super.onFailure(exception);
                mView.getArchivesCallBackError();
            }
        });
    }

    @Override
    public void initModel() {
        getStudentArchivesScoreModel = new GetStudentArchivesScoreModelImpl();
    }
}
