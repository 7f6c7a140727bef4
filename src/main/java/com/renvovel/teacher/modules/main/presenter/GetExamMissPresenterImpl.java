/*
 * Fetches the list of students who missed an exam through GetExamMissModelImpl. It hands the
 * parsed GetExamMissResponse to getExamMissCallback or, when the request fails, calls
 * getExamMissError with no detail.
 */
package com.renvovel.teacher.modules.main.presenter;

import com.renvovel.teacher.base.BasePresenter;
import com.renvovel.teacher.common.exception.NetWorkException;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.modules.main.model.GetExamMissModelImpl;
import com.renvovel.teacher.modules.main.view.IGetExamMissView;
import com.renvovel.teacher.modules.main.vo.GetExamMissRequest;
import com.renvovel.teacher.modules.main.vo.GetExamMissResponse;
import com.renvovel.teacher.utils.JsonUtils;

/**
 * Presenter of the students who missed an exam (MissExamStudentActivity).
 */
public class GetExamMissPresenterImpl extends BasePresenter<IGetExamMissView> {

    private GetExamMissModelImpl mGetExamMissModel;

    public GetExamMissPresenterImpl(IGetExamMissView view) {
        super(view);
    }

    @Override
    public void initModel() {
        // getExamMissData depends on this field, so initModel has to run before it.
        mGetExamMissModel = new GetExamMissModelImpl();
    }

    public void getExamMissData(GetExamMissRequest request) {
        mGetExamMissModel.getExamMissData(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String content) {
                // The base listener handles the reply first, and then the view gets the parsed
                // response whatever its code.
                super.onSuccess(content);
                mView.getExamMissCallback(JsonUtils.deserialize(content, GetExamMissResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                // The view's error hook takes no argument, so the failure's cause stays with the
                // base listener.
                super.onFailure(e);
                mView.getExamMissError();
            }
        });
    }
}
