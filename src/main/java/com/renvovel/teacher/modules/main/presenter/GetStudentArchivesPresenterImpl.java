/*
 * Drives two calls on student archives for one view: listing them and deleting one. Both use the
 * same model, created in initModel, and each wraps the view in a TransactionListener so that the
 * base listener handles a result before the view-specific callback. The list call passes the
 * parsed StudentArchiversInfoResponse to the view. The delete call reports only success or failure
 * and ignores the response body.
 */
package com.renvovel.teacher.modules.main.presenter;

import com.renvovel.teacher.base.BasePresenter;
import com.renvovel.teacher.common.exception.NetWorkException;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.modules.main.model.GetStudentArchivesModelImpl;
import com.renvovel.teacher.modules.main.view.GetStudentArchivesView;
import com.renvovel.teacher.modules.main.vo.DelArchivesRequest;
import com.renvovel.teacher.modules.main.vo.StudentArchiversInfoRequest;
import com.renvovel.teacher.modules.main.vo.StudentArchiversInfoResponse;
import com.renvovel.teacher.utils.JsonUtils;

public class GetStudentArchivesPresenterImpl extends BasePresenter<GetStudentArchivesView> {

    /**
     * Shared by both request methods and set only in initModel, which therefore must run before
     * either of them.
     */
    private GetStudentArchivesModelImpl getStudentArchivesModel;

    public GetStudentArchivesPresenterImpl(GetStudentArchivesView view) {
        super(view);
    }

    public void getStudentArchivesList(StudentArchiversInfoRequest req) {
        getStudentArchivesModel.getStudentArchives(req, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {

                super.onSuccess(data);
                mView.getStudentArchivesCallBack(JsonUtils.deserializeWithNull(data, StudentArchiversInfoResponse.class));
            }

            @Override
            public void onFailure(NetWorkException exception) {
                super.onFailure(exception);
                mView.getStudentArchivesCallBackError();
            }
        });
    }

    public void delArchive(DelArchivesRequest req) {
        getStudentArchivesModel.delArchives(req, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {

                super.onSuccess(data);
                // The response text is not parsed, and reaching onSuccess is taken as a completed
                // delete.
                mView.delStudentArchivesSuccess();
            }

            @Override
            public void onFailure(NetWorkException exception) {
                super.onFailure(exception);
                mView.delStudentArchivesFiale();
            }
        });
    }

    @Override
    public void initModel() {
        getStudentArchivesModel = new GetStudentArchivesModelImpl();
    }
}
