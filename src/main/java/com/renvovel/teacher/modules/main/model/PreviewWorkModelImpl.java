/*
 * Sends the preview screen's requests. addPractice goes as a GET to URLs.addPractice, while
 * saveHomework and saveExam go as POSTs to their own URLs, and each reply goes to the caller's
 * TransactionListener.
 */
package com.renvovel.teacher.modules.main.model;

import com.renvovel.teacher.base.BaseModel;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.common.net.URLs;
import com.renvovel.teacher.modules.main.vo.AddPracticeRequest;
import com.renvovel.teacher.modules.main.vo.SaveExamRequest;
import com.renvovel.teacher.modules.main.vo.SaveHomeworkRequest;

public class PreviewWorkModelImpl extends BaseModel {

    /**
     * The model keeps no state; each call only forwards the request and listener.
     */
    public void addPractice(AddPracticeRequest request, TransactionListener listener) {
        get(URLs.addPractice, request, listener);
    }

    public void saveHomework(SaveHomeworkRequest request, TransactionListener listener) {
        post(URLs.saveHomeWork, request, listener);
    }

    public void saveExam(SaveExamRequest request, TransactionListener listener) {
        post(URLs.saveExam, request, listener);
    }
}
