/*
 * Hands a GetExamMissRequest to the inherited get helper with URLs.GETEXAMMISS and forwards the
 * listener as given.
 */
package com.renvovel.teacher.modules.main.model;

import com.renvovel.teacher.base.BaseModel;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.common.net.URLs;
import com.renvovel.teacher.modules.main.vo.GetExamMissRequest;

public class GetExamMissModelImpl extends BaseModel {

    /**
     * No fields are touched, so within this class each call is independent of earlier ones.
     */
    public void getExamMissData(GetExamMissRequest request, TransactionListener listener) {
        get(URLs.GETEXAMMISS, request, listener);
    }
}
