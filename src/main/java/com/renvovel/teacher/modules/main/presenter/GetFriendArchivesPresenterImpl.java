/*
 * Fetches a student's uploads to one activity through GetFriendArchivesModelImpl. Each reply body
 * is turned into a NewStudentArchivesResponse and passed to getArchivesCallBack, while a failed
 * request ends in getArchivesCallBackError.
 */
package com.renvovel.teacher.modules.main.presenter;

import com.renvovel.teacher.base.BasePresenter;
import com.renvovel.teacher.common.exception.NetWorkException;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.modules.main.model.GetFriendArchivesModelImpl;
import com.renvovel.teacher.modules.main.view.GetFriendArchivesView;
import com.renvovel.teacher.modules.main.vo.GetFriendArchivesRequest;
import com.renvovel.teacher.modules.main.vo.NewStudentArchivesResponse;
import com.renvovel.teacher.utils.JsonUtils;

/**
 * Loads a student's uploads to one activity and hands them, or the error, to the view.
 */
public class GetFriendArchivesPresenterImpl extends BasePresenter<GetFriendArchivesView> {

    private GetFriendArchivesModelImpl mGetFriendArchivesModel;

    public GetFriendArchivesPresenterImpl(GetFriendArchivesView view) {
        super(view);
    }

    @Override
    public void initModel() {
        // getFriendArchives calls through this field, so initModel must run before the first
        // request.
        mGetFriendArchivesModel = new GetFriendArchivesModelImpl();
    }

    public void getFriendArchives(GetFriendArchivesRequest req) {
        mGetFriendArchivesModel.getFriendArchives(req, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // This reply is parsed with deserializeWithNull rather than deserialize, and the
                // view gets the response whatever its code.
                mView.getArchivesCallBack(JsonUtils.deserializeWithNull(data, NewStudentArchivesResponse.class));
            }

            @Override
            public void onFailure(NetWorkException exception) {
                super.onFailure(exception);
                // No detail of the exception reaches the view; only the base listener receives it.
                mView.getArchivesCallBackError();
            }
        });
    }
}
