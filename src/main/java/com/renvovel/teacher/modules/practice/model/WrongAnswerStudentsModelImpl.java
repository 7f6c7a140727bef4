/*
 * Asks for the students who answered a question wrongly by passing the request and listener to
 * BaseModel.get with URLs.wrongAnswerStudents.
 */
package com.renvovel.teacher.modules.practice.model;

import com.renvovel.teacher.base.BaseModel;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.common.net.URLs;
import com.renvovel.teacher.modules.practice.vo.request.WrongAnswerStudentsRequest;

public class WrongAnswerStudentsModelImpl extends BaseModel {

    public void getWrongAnswerStudents(WrongAnswerStudentsRequest request, TransactionListener listener) {
        get(URLs.wrongAnswerStudents, request, listener);
    }
}
