/*
 * Maps test and practice requests to their endpoints and passes each, with the caller's listener,
 * to the inherited get; nothing is parsed here.
 */
package com.renvovel.teacher.modules.performance.model;

import com.renvovel.teacher.base.BaseModel;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.common.net.URLs;
import com.renvovel.teacher.modules.performance.vo.request.PerformanceAnalysisRequest;
import com.renvovel.teacher.modules.performance.vo.request.PracticeErrorQuestionAnalyzeRequest;

/**
 * Results of tests and practice records, and their questions (a paper's, or with Self a student's
 * own test).
 */
public class PerformanceAnalysisModelImpl extends BaseModel {

    public void loadPracticeRecord(PerformanceAnalysisRequest request, TransactionListener listener) {
        get(URLs.GETPRACTICERESULT, request, listener);
    }

    public void testResultAnalyze(PerformanceAnalysisRequest request, TransactionListener listener) {
        get(URLs.GETTESTRESULT, request, listener);
    }

    /**
     * questionAnalyze and selfQuestionAnalyze take the same request type and differ only in
     * endpoint. The presenter uses each one for both its error-question and its all-question
     * replies.
     */
    public void questionAnalyze(PracticeErrorQuestionAnalyzeRequest request, TransactionListener listener) {
        get(URLs.mobileTeacherExamErrorQuestionAnalyze, request, listener);
    }

    public void selfQuestionAnalyze(PracticeErrorQuestionAnalyzeRequest request, TransactionListener listener) {
        get(URLs.mobileTeacherExamErrorQuestionAnalyzeNew, request, listener);
    }
}
