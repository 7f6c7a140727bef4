/*
 * Issues a single GET to the class students endpoint with the given request, hands the result to
 * the caller's TransactionListener and keeps no state of its own.
 */
package com.renvovel.teacher.modules.personal.model;

import com.renvovel.teacher.base.BaseModel;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.common.net.URLs;
import com.renvovel.teacher.modules.personal.vo.ClassStudentRequest;

public class ClassStudentModelImp extends BaseModel {
    public void studentsList(ClassStudentRequest classStudentRequest, TransactionListener transactionListener){
        get(URLs.getClassStudents,classStudentRequest,transactionListener);
    }

}
