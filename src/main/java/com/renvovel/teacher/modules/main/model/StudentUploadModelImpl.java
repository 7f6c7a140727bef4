/*
 * Wraps four endpoints that StudentUploadPresenterImpl drives: two list queries and two state
 * updates, each with an ordinary and an outside variant. All four send through BaseModel's post;
 * the list calls share StudentUploadRequest while the updates share
 * SetActivityStudentStateRequest.
 */
package com.renvovel.teacher.modules.main.model;

import com.renvovel.teacher.base.BaseModel;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.common.net.URLs;
import com.renvovel.teacher.modules.main.vo.SetActivityStudentStateRequest;
import com.renvovel.teacher.modules.main.vo.StudentUploadRequest;

/** 
 * @ClassName: StudentUploadModelImpl
 */
public class StudentUploadModelImpl extends BaseModel {

    public void getActivityStudentList(final StudentUploadRequest mWebRequest, final TransactionListener listener) {
        post(URLs.getActivityStudentList, mWebRequest, listener);
    }

    /**
     * Same request type as getActivityStudentList; only the endpoint differs.
     */
    public void getOutsideActivityStudentList(final StudentUploadRequest mWebRequest, final TransactionListener listener) {
        post(URLs.getOutsideActivityStudentList, mWebRequest, listener);
    }

    public void setActivityStudentState(final SetActivityStudentStateRequest mWebRequest, final TransactionListener listener) {
        post(URLs.setActivityStudentState, mWebRequest, listener);
    }

    public void setOutsideActivityStudentState(final SetActivityStudentStateRequest mWebRequest, final TransactionListener listener) {
        post(URLs.setOutsideActivityStudentState, mWebRequest, listener);
    }

}
