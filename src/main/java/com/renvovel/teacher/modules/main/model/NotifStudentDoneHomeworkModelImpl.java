/*
 * Sends a NotifStudentDoneHomeworkRequest to the URLs.notifStudent endpoint through BaseModel's
 * get; the listener passed in is the only path by which success or failure reaches the caller.
 */
package com.renvovel.teacher.modules.main.model;

import com.renvovel.teacher.base.BaseModel;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.common.net.URLs;
import com.renvovel.teacher.modules.main.vo.NotifStudentDoneHomeworkRequest;

/**
 * @ClassName: NotifStudentDoneHomeworkModelImpl
 */
public class NotifStudentDoneHomeworkModelImpl extends BaseModel {
    public void notifStudent(final NotifStudentDoneHomeworkRequest mWebRequest, final TransactionListener listener) {
        get(URLs.notifStudent, mWebRequest, listener);
    }
}
