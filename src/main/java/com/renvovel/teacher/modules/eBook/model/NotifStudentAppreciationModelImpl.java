/*
 * Sends a notify-student request by handing a NotifStudentAppreciationRequest and the caller's
 * listener, unchanged, to the inherited get with URLs.notifAppreication.
 */
package com.renvovel.teacher.modules.eBook.model;

import com.renvovel.teacher.base.BaseModel;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.common.net.URLs;
import com.renvovel.teacher.modules.eBook.vo.NotifStudentAppreciationRequest;

public class NotifStudentAppreciationModelImpl extends BaseModel{
    public void notifStudentAppreciation(NotifStudentAppreciationRequest request, TransactionListener transactionListener) {
        get(URLs.notifAppreication, request, transactionListener);
    }
}
