/*
 * Its single method, named createHomework, passes a CreateExamRequest to URLs.creatExam through
 * the inherited post helper.
 */
package com.renvovel.teacher.modules.main.model;

import com.renvovel.teacher.base.BaseModel;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.common.net.URLs;
import com.renvovel.teacher.modules.main.vo.CreateExamRequest;

public class CreateExamModelImpl extends BaseModel {
    /**
     * Shares its name with CreateHomeworkModelImpl.createHomework but takes a CreateExamRequest
     * and a different endpoint, so callers tell them apart by class.
     */
    public void createHomework(CreateExamRequest request, TransactionListener listener) {
        post(URLs.creatExam, request, listener);
    }
}
