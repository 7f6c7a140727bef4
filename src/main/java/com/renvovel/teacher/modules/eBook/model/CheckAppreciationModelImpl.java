/*
 * Sends a check-appreciation request through the inherited get to the URLs.checkAppreication
 * endpoint, passing the caller's listener along unchanged.
 */
package com.renvovel.teacher.modules.eBook.model;

import com.renvovel.teacher.base.BaseModel;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.common.net.URLs;
import com.renvovel.teacher.modules.eBook.vo.CheckAppreciationRequest;

public class CheckAppreciationModelImpl extends BaseModel {
    public void checkAppreciation(CheckAppreciationRequest request, TransactionListener transactionListener) {
        get(URLs.checkAppreication, request, transactionListener);
    }
}
