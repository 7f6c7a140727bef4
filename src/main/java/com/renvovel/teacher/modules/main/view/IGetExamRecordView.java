/*
 * Exam-record callbacks: success takes an ExamRecordResponse, and failure calls getExamRecordError
 * with nothing.
 */
package com.renvovel.teacher.modules.main.view;

import com.renvovel.teacher.base.IBaseView;
import com.renvovel.teacher.modules.main.vo.ExamRecordResponse;

public interface IGetExamRecordView extends IBaseView{

    void getExamRecordCallback(ExamRecordResponse response);
    void getExamRecordError();
}
