/*
 * Requests appreciation content by handing the request and the caller's listener, unchanged, to
 * the inherited get with the URLs.getAppreicationContent endpoint.
 */
package com.renvovel.teacher.modules.eBook.model;

import com.renvovel.teacher.base.BaseModel;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.common.net.URLs;
import com.renvovel.teacher.modules.eBook.vo.GetAppreciationContentRequest;

public class GetAppreciationContentModelImpl extends BaseModel {
    public void getAppreciationContent(GetAppreciationContentRequest request, TransactionListener transactionListener) {
        get(URLs.getAppreicationContent, request, transactionListener);
    }
}
