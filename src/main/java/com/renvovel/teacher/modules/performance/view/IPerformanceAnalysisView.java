/*
 * Callbacks that receive parsed test and practice analysis replies, in plain and Self forms, with
 * a single error method for every failed request.
 */
package com.renvovel.teacher.modules.performance.view;

import com.renvovel.teacher.base.IBaseView;
import com.renvovel.teacher.modules.performance.vo.response.LoadPracticeRecordResponse;
import com.renvovel.teacher.modules.performance.vo.response.PerformanceAnalysisResponse;
import com.renvovel.teacher.modules.performance.vo.response.PracticeErrorQuestionAnalyzeResponse;
import com.renvovel.teacher.modules.performance.vo.response.SimulationAllQuestionAnalyzeResponse;

/**
 * Replies of the analysis of tests and practice records; the Self variants are a student's own
 * tests.
 */
public interface IPerformanceAnalysisView extends IBaseView {

    void loadPracticeRecordCallback(LoadPracticeRecordResponse response);

    void testResultAnalyzeCallback(PerformanceAnalysisResponse response);

    void getPracticeErrorQuestionAnalyzeCallback(PracticeErrorQuestionAnalyzeResponse response);

    void getPracticeAllQuestionAnalyzeCallback(PracticeErrorQuestionAnalyzeResponse response);

    /**
     * Receives the reply of the same question endpoint as getPracticeErrorQuestionAnalyzeCallback,
     * read as a different type.
     */
    void getSimulationAllQuestionAnalyzeCallback(SimulationAllQuestionAnalyzeResponse response);

    void getSelfPracticeErrorQuestionAnalyzeCallback(PracticeErrorQuestionAnalyzeResponse response);

    void getSelfPracticeAllQuestionAnalyzeCallback(PracticeErrorQuestionAnalyzeResponse response);

    void getSelfSimulationAllQuestionAnalyzeCallback(SimulationAllQuestionAnalyzeResponse response);

    /**
     * Reached after TransactionListener's own failure handling, whichever request failed.
     */
    void getPerformanceAnalysisError();
}
