/*
 * Loads two kinds of student name lists for an activity, one for the activity itself and one for
 * the outside list, and routes each to its own view callback. Both request methods take the same
 * GetActivityStudentNameListRequest and share the model created in initModel, the same model class
 * the action-detail presenter uses. Each successful reply is parsed into its own response type. A
 * network failure on either call goes to the same getResponseDataError, so the view cannot tell
 * which of the two calls failed.
 */
package com.renvovel.teacher.modules.main.presenter;

import com.renvovel.teacher.base.BasePresenter;
import com.renvovel.teacher.common.exception.NetWorkException;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.modules.main.model.GetActivityStudentNameListDataModelImpl;
import com.renvovel.teacher.modules.main.view.IGetActivityStudentNameListDataView;
import com.renvovel.teacher.modules.main.vo.GetActivityStudentNameListRequest;
import com.renvovel.teacher.modules.main.vo.GetActivityStudentNameListResponse;
import com.renvovel.teacher.modules.main.vo.GetOutsideActivityStudentNameListResponse;
import com.renvovel.teacher.utils.JsonUtils;

public class GetActivityStudentNameListPresenterImpl extends BasePresenter<IGetActivityStudentNameListDataView> {

    /**
     * Null until initModel; both request methods use it without a check.
     */
    private GetActivityStudentNameListDataModelImpl model;

    public GetActivityStudentNameListPresenterImpl(IGetActivityStudentNameListDataView view) {
        super(view);
    }

    @Override
    public void initModel() {
        model = new GetActivityStudentNameListDataModelImpl();
    }

    public void getActivityStudentNameList(GetActivityStudentNameListRequest request) {
        model.getActivityStudentNameList(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // The base success handling runs before the reply is deserialized into
                // GetActivityStudentNameListResponse for getResponseCallback.
                mView.getResponseCallback(JsonUtils.deserialize(data, GetActivityStudentNameListResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // Shared with the outside-list call below.
                mView.getResponseDataError();
            }
        });
    }

    /**
     * Takes the same request type as getActivityStudentNameList; only the model call, the response
     * type and the success callback differ.
     */
    public void getOutsideActivityStudentNameList(GetActivityStudentNameListRequest request) {
        model.getOutsideActivityStudentNameList(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // Parsed into GetOutsideActivityStudentNameListResponse and sent to a separate
                // callback, getOutsideResponseCallback.
                mView.getOutsideResponseCallback(JsonUtils.deserialize(data, GetOutsideActivityStudentNameListResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // Same error callback as the first list, so both failures look alike to the view.
                mView.getResponseDataError();
            }
        });
    }
}
