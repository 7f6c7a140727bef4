/*
 * Gives a GetExamScoreRequest and URLs.GETEXAMSCORE to the inherited get helper and forwards the
 * listener unchanged.
 */
package com.renvovel.teacher.modules.main.model;

import com.renvovel.teacher.base.BaseModel;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.common.net.URLs;
import com.renvovel.teacher.modules.main.vo.GetExamScoreRequest;

public class GetExamScoreModelImpl extends BaseModel {

    /**
     * Has the same one-call shape as the homework score class; only the types and endpoint differ.
     */
    public void getExamScoreData(GetExamScoreRequest request, TransactionListener listener) {
        get(URLs.GETEXAMSCORE, request, listener);
    }
}
