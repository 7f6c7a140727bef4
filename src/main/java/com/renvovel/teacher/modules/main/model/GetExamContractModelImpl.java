/*
 * Passes a GetExamContractRequest to URLs.GETEXAMCONTRACT through the inherited get helper and
 * forwards the caller's listener unchanged.
 */
package com.renvovel.teacher.modules.main.model;

import com.renvovel.teacher.base.BaseModel;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.common.net.URLs;
import com.renvovel.teacher.modules.main.vo.GetExamContractRequest;

public class GetExamContractModelImpl extends BaseModel {

    /**
     * Makes one delegating call; this class keeps no state between calls.
     */
    public void getExamContractData(GetExamContractRequest request, TransactionListener listener) {
        get(URLs.GETEXAMCONTRACT, request, listener);
    }
}
