/*
 * Requests a class's student list for the view. getStudents passes the request to
 * ClassStudentModelImp with a TransactionListener bound to the view. That listener converts a
 * successful reply into a ClassStudentResponse for studentListCallBack, or calls studentListError
 * on failure. The model is created in initModel, which must run before getStudents.
 */
package com.renvovel.teacher.modules.personal.presenter;

import com.renvovel.teacher.base.BasePresenter;
import com.renvovel.teacher.common.exception.NetWorkException;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.modules.personal.model.ClassStudentModelImp;
import com.renvovel.teacher.modules.personal.view.IGetClassStudentView;
import com.renvovel.teacher.modules.personal.vo.ClassStudentRequest;
import com.renvovel.teacher.modules.personal.vo.ClassStudentResponse;
import com.renvovel.teacher.utils.JsonUtils;

public class ClassStudentPresenterImp extends BasePresenter<IGetClassStudentView> {
    private ClassStudentModelImp mClassStudentModelImp;
    public ClassStudentPresenterImp(IGetClassStudentView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mClassStudentModelImp=new ClassStudentModelImp();
    }

    public void getStudents(ClassStudentRequest request){
        mClassStudentModelImp.studentsList(request, new TransactionListener(mView){
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // Base success handling runs first, then the raw string is deserialized for the
                // view.
                mView.studentListCallBack(JsonUtils.deserialize(data, ClassStudentResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.studentListError();
            }
        });
    }
}
