/*
 * Requests the e-book home data through the two-argument get, which takes only the
 * URLs.getEbookHomeData endpoint and the listener, with no request object.
 */
package com.renvovel.teacher.modules.eBook.model;

import com.renvovel.teacher.base.BaseModel;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.common.net.URLs;

public class GetEBookHomeDataModelImpl extends BaseModel {

    public void getEBookHomeData(TransactionListener transactionListener) {
        get(URLs.getEbookHomeData, transactionListener);
    }
}
