/*
 * Requests per-student appreciation times by handing a GetAppreciationStudentTimeRequest and the
 * caller's listener to the inherited get with URLs.getAppreicationStudentTime.
 */
package com.renvovel.teacher.modules.eBook.model;

import com.renvovel.teacher.base.BaseModel;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.common.net.URLs;
import com.renvovel.teacher.modules.eBook.vo.GetAppreciationStudentTimeRequest;

public class GetAppreciationStudentTimeModelImpl  extends BaseModel {
    public void getAppreciationStudentTime(GetAppreciationStudentTimeRequest request, TransactionListener transactionListener) {
        get(URLs.getAppreicationStudentTime, request, transactionListener);
    }
}
