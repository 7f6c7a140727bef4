/*
 * Requests the appreciation summary by handing a GetAppreciationPandectRequest and the caller's
 * listener to the inherited get with URLs.getAppreicationPandect.
 */
package com.renvovel.teacher.modules.eBook.model;

import com.renvovel.teacher.base.BaseModel;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.common.net.URLs;
import com.renvovel.teacher.modules.eBook.vo.GetAppreciationPandectRequest;

public class GetAppreciationPandectModelImpl extends BaseModel {
    public void getAppreciationPandect(GetAppreciationPandectRequest request, TransactionListener transactionListener) {
        get(URLs.getAppreicationPandect, request, transactionListener);
    }
}
