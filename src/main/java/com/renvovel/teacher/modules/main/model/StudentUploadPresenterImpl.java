/*
 * Connects StudentUploadView to StudentUploadModelImpl for four calls: the ordinary or outside
 * student list, and setting a student's state in either. Each public method passes the request to
 * the model with a TransactionListener whose onSuccess deserializes the JSON string for the view
 * and whose onFailure calls the view's error callback. The model field is filled only by
 * initModel, so that must run before any request method.
 */
package com.renvovel.teacher.modules.main.model;

import com.renvovel.teacher.base.BasePresenter;
import com.renvovel.teacher.common.exception.NetWorkException;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.modules.main.view.StudentUploadView;
import com.renvovel.teacher.modules.main.vo.SetActivityStudentStateRequest;
import com.renvovel.teacher.modules.main.vo.SetActivityStudentStateResponse;
import com.renvovel.teacher.modules.main.vo.StudentUploadRequest;
import com.renvovel.teacher.modules.main.vo.StudentUploadResponse;
import com.renvovel.teacher.utils.JsonUtils;

/** 
 * @ClassName: StudentUploadPresenterImpl
 */
public class StudentUploadPresenterImpl extends BasePresenter<StudentUploadView> {

    /**
     * Null until initModel runs; all four request methods dereference it, so calling one earlier
     * throws a NullPointerException.
     */
    private StudentUploadModelImpl getStudentArchivesModel;

    public StudentUploadPresenterImpl(StudentUploadView view) {
        super(view);
    }

    public void getActivityStudentList(StudentUploadRequest request){
        getStudentArchivesModel.getActivityStudentList(request, new TransactionListener() {
            @Override
            public void onSuccess(String data) {
                // Base handling runs before the view sees the data; then JsonUtils.deserialize
                // maps the raw string to a StudentUploadResponse for getStudentUploadCallBack.
                super.onSuccess(data);
                mView.getStudentUploadCallBack(JsonUtils.deserialize(data, StudentUploadResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // The exception is not forwarded: the view only learns that the list request
                // failed, not why.
                mView.getStudentUploadCallBackError();
            }
        });
    }

    public void setActivityStudentState(SetActivityStudentStateRequest request){
        getStudentArchivesModel.setActivityStudentState(request, new TransactionListener() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // Same order as the list success path, but the reply is mapped to
                // SetActivityStudentStateResponse and sent to getSetActivityStudentStateCallBack.
                mView.getSetActivityStudentStateCallBack(JsonUtils.deserialize(data, SetActivityStudentStateResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getSetActivityStudentStateCallBackError();
            }
        });
    }

    public void getOutsideActivityStudentList(StudentUploadRequest request){
        // Reuses the ordinary list callbacks, so the view cannot tell an outside-list reply from
        // an ordinary one by callback alone.
        getStudentArchivesModel.getOutsideActivityStudentList(request, new TransactionListener() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                mView.getStudentUploadCallBack(JsonUtils.deserialize(data, StudentUploadResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getStudentUploadCallBackError();
            }
        });
    }

    public void setOutsideActivityStudentState(SetActivityStudentStateRequest request){
        // Shares both view callbacks with setActivityStudentState; only the model endpoint
        // differs.
        getStudentArchivesModel.setOutsideActivityStudentState(request, new TransactionListener() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                mView.getSetActivityStudentStateCallBack(JsonUtils.deserialize(data, SetActivityStudentStateResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getSetActivityStudentStateCallBackError();
            }
        });
    }

    /**
     * Creates the model this presenter uses; each call replaces the field with a fresh
     * StudentUploadModelImpl.
     */
    @Override
    public void initModel() {
        getStudentArchivesModel = new StudentUploadModelImpl();
    }
}
