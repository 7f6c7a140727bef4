/*
 * Requests one appreciation's detail by handing a GetAppreciationDetailRequest and the caller's
 * listener to the inherited get with URLs.getAppreicationDetail.
 */
package com.renvovel.teacher.modules.eBook.model;

import com.renvovel.teacher.base.BaseModel;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.common.net.URLs;
import com.renvovel.teacher.modules.eBook.vo.GetAppreciationDetailRequest;

public class GetAppreciationDetailModelImpl extends BaseModel {
    public void getAppreciationDetail(GetAppreciationDetailRequest request, TransactionListener transactionListener) {
        get(URLs.getAppreicationDetail, request, transactionListener);
    }
}
