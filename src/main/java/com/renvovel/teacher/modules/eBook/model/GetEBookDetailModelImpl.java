/*
 * Offers two calls that take the same GetEBookDetailRequest but go to different endpoints through
 * the inherited get. GetEBookDetailList uses URLs.getEBookContent, and GetAuxiliaryDetailList uses
 * URLs.getMaterialContent.
 */
package com.renvovel.teacher.modules.eBook.model;

import com.renvovel.teacher.base.BaseModel;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.common.net.URLs;
import com.renvovel.teacher.modules.eBook.vo.GetEBookDetailRequest;

public class GetEBookDetailModelImpl extends BaseModel {

    public void GetEBookDetailList(GetEBookDetailRequest request, TransactionListener transactionListener) {
        get(URLs.getEBookContent, request, transactionListener);
    }

    public void GetAuxiliaryDetailList(GetEBookDetailRequest request, TransactionListener transactionListener) {
        get(URLs.getMaterialContent, request, transactionListener);
    }
}
