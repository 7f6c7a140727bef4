/*
 * Creates a student archive record and reports success or failure to its view. createArchives
 * hands the request to the model set up in initModel. The listener parses a successful reply into
 * a CreatStudentArcResponse for creatSuccess, and calls creatFailure when the network call fails.
 */
package com.renvovel.teacher.modules.main.presenter;

import com.renvovel.teacher.base.BasePresenter;
import com.renvovel.teacher.common.exception.NetWorkException;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.modules.main.model.CreateArchivesModelImpl;
import com.renvovel.teacher.modules.main.view.CreatArchivesView;
import com.renvovel.teacher.modules.main.vo.CreatStudentArcResponse;
import com.renvovel.teacher.modules.main.vo.CreateArchivesRequest;
import com.renvovel.teacher.utils.JsonUtils;

public class CreateArchivesPresenterImpl extends BasePresenter<CreatArchivesView> {

    /**
     * Null until initModel assigns it.
     */
    private CreateArchivesModelImpl createArchivesModel;

    public CreateArchivesPresenterImpl(CreatArchivesView view) {
        super(view);
    }

    public void createArchives(CreateArchivesRequest request) {
        // Requires initModel to have assigned createArchivesModel; the listener is created without
        // the view.
        createArchivesModel.createArchives(request,new TransactionListener() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // The base success handling runs first, then the reply is read with
                // deserializeWithNull.
                mView.creatSuccess(JsonUtils.deserializeWithNull(data, CreatStudentArcResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                // This override does not call super.onFailure, so the view callback is the only
                // failure handling in this class.
                mView.creatFailure();
            }
        });
    }

    @Override
    public void initModel() {
        createArchivesModel = new CreateArchivesModelImpl();
    }
}
