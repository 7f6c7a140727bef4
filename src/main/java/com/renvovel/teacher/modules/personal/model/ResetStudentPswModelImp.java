/*
 * Sends a student password reset as a GET to the resetStudentPsw endpoint and reports through the
 * listener. It relies on BaseModel's no-argument constructor, so no view is supplied.
 */
package com.renvovel.teacher.modules.personal.model;

import com.renvovel.teacher.base.BaseModel;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.common.net.URLs;
import com.renvovel.teacher.modules.personal.vo.ResetStudentPswRequest;

public class ResetStudentPswModelImp extends BaseModel {
    public void modStudentPsw(ResetStudentPswRequest resetStudentPswRequest, TransactionListener transactionListener){
        get(URLs.resetStudentPsw, resetStudentPswRequest,transactionListener);
    }
}
