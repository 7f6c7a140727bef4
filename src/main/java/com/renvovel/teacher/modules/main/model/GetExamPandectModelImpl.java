/*
 * Passes a GetExamPandectRequest to URLs.GETEXAMPANDECT through the inherited get helper, like the
 * homework pandect class does for homework.
 */
package com.renvovel.teacher.modules.main.model;

import com.renvovel.teacher.base.BaseModel;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.common.net.URLs;
import com.renvovel.teacher.modules.main.vo.GetExamPandectRequest;

public class GetExamPandectModelImpl extends BaseModel {

    /**
     * Makes a single call with no checks and hands the listener on untouched.
     */
    public void getExamPandectData(GetExamPandectRequest request, TransactionListener listener) {
        get(URLs.GETEXAMPANDECT, request, listener);
    }
}
