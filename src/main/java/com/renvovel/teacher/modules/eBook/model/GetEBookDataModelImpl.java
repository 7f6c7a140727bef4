/*
 * Requests the e-book data list by passing a GetEBookDataRequest and the listener to the inherited
 * get with URLs.getEbookDataList.
 */
package com.renvovel.teacher.modules.eBook.model;

import com.renvovel.teacher.base.BaseModel;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.common.net.URLs;
import com.renvovel.teacher.modules.eBook.vo.GetEBookDataRequest;

public class GetEBookDataModelImpl extends BaseModel {

    public void getEBookData(GetEBookDataRequest request, TransactionListener transactionListener) {
        get(URLs.getEbookDataList, request, transactionListener);
    }
}
