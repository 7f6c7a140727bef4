/*
 * Maps each homework request to its endpoint and passes it, with the caller's listener, to the
 * inherited get; nothing is parsed here.
 */
package com.renvovel.teacher.modules.performance.model;

import com.renvovel.teacher.base.BaseModel;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.common.net.URLs;
import com.renvovel.teacher.modules.performance.vo.request.HomeworkAnalysisRequest;
import com.renvovel.teacher.modules.performance.vo.request.HomeworkErrorAnalysisRequest;

/**
 * A homework's analysis and its questions.
 */
public class HomeworkAnalysisModelImpl extends BaseModel {

    public void homeworkResultAnalyze(HomeworkAnalysisRequest request, TransactionListener listener) {
        get(URLs.GETHOMEWORKRESULTINFO, request, listener);
    }

    /**
     * One endpoint serves both the error-question and all-question replies. The presenter decides
     * which response type to parse.
     */
    public void homeworkQuestionAnalyze(HomeworkErrorAnalysisRequest request, TransactionListener listener) {
        get(URLs.HOMEWORKERRORQUESTIONANALYZE, request, listener);
    }
}
