/*
 * Loads the wrong-answer students for one question through WrongAnswerStudentsModelImpl and
 * reports to the view. On success the view gets the parsed response, and on a network failure it
 * gets getWrongAnswerStudentsError. Each handler first runs TransactionListener's own handling
 * before calling the view.
 */
package com.renvovel.teacher.modules.practice.presenter;

import com.renvovel.teacher.base.BasePresenter;
import com.renvovel.teacher.common.exception.NetWorkException;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.modules.practice.model.WrongAnswerStudentsModelImpl;
import com.renvovel.teacher.modules.practice.view.IWrongAnswerStudentsView;
import com.renvovel.teacher.modules.practice.vo.request.WrongAnswerStudentsRequest;
import com.renvovel.teacher.modules.practice.vo.response.WrongAnswerStudentsResponse;
import com.renvovel.teacher.utils.JsonUtils;

public class WrongAnswerStudentsPresenterImpl extends BasePresenter<IWrongAnswerStudentsView> {

    private WrongAnswerStudentsModelImpl mModel;

    public WrongAnswerStudentsPresenterImpl(IWrongAnswerStudentsView view) {
        super(view);
    }

    @Override
    public void initModel() {
        // initModel must have run before getWrongAnswerStudents, which uses mModel.
        mModel = new WrongAnswerStudentsModelImpl();
    }

    public void getWrongAnswerStudents(WrongAnswerStudentsRequest request) {
        mModel.getWrongAnswerStudents(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                mView.getWrongAnswerStudentsCallback(JsonUtils.deserialize(data, WrongAnswerStudentsResponse.class));
            }

            @Override
            public void onFailure(NetWorkException exception) {
                super.onFailure(exception);
                // The error callback carries no detail; the exception only goes to the base
                // handling above.
                mView.getWrongAnswerStudentsError();
            }
        });
    }
}
