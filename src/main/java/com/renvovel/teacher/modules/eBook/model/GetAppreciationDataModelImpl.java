/*
 * Requests the appreciation list by handing a GetAppreciationDataRequest and the caller's listener
 * to the inherited get with URLs.getAppreicationList.
 */
package com.renvovel.teacher.modules.eBook.model;

import com.renvovel.teacher.base.BaseModel;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.common.net.URLs;
import com.renvovel.teacher.modules.eBook.vo.GetAppreciationDataRequest;

public class GetAppreciationDataModelImpl extends BaseModel {
    public void getAppreciationData(GetAppreciationDataRequest request, TransactionListener transactionListener) {
        get(URLs.getAppreicationList, request, transactionListener);
    }
}
