/*
 * Requests for test and practice analysis. The four question calls share one request type; the
 * Self ones go to a separate endpoint, and the Error and All ones differ in the reply they
 * produce.
 */
package com.renvovel.teacher.modules.performance.presenter;

import com.renvovel.teacher.modules.performance.vo.request.PerformanceAnalysisRequest;
import com.renvovel.teacher.modules.performance.vo.request.PracticeErrorQuestionAnalyzeRequest;

public interface IPerformanceAnalysisPresenter {

    void loadPracticeRecord(PerformanceAnalysisRequest request);

    void testResultAnalyze(PerformanceAnalysisRequest request);

    void getPracticeErrorQuestionAnalyze(PracticeErrorQuestionAnalyzeRequest request);

    void getSelfPracticeErrorQuestionAnalyze(PracticeErrorQuestionAnalyzeRequest request);

    void getSimulationAllQuestionAnalyze(PracticeErrorQuestionAnalyzeRequest request);

    void getSelfSimulationAllQuestionAnalyze(PracticeErrorQuestionAnalyzeRequest request);
}
