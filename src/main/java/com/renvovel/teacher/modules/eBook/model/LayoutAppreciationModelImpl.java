/*
 * Sends a layout-appreciation request by handing a LayoutAppreciationRequest and the caller's
 * listener to the inherited get with URLs.layoutAppreciation.
 */
package com.renvovel.teacher.modules.eBook.model;

import com.renvovel.teacher.base.BaseModel;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.common.net.URLs;
import com.renvovel.teacher.modules.eBook.vo.LayoutAppreciationRequest;

public class LayoutAppreciationModelImpl extends BaseModel{
    public void layoutAppreciation(LayoutAppreciationRequest request, TransactionListener transactionListener) {
        get(URLs.layoutAppreciation, request, transactionListener);
    }
}
