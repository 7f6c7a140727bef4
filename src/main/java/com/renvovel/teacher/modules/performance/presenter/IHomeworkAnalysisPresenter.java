/*
 * Homework analysis requests a view can make. The two question calls take the same request and
 * differ in the reply they produce.
 */
package com.renvovel.teacher.modules.performance.presenter;

import com.renvovel.teacher.modules.performance.vo.request.HomeworkAnalysisRequest;
import com.renvovel.teacher.modules.performance.vo.request.HomeworkErrorAnalysisRequest;

public interface IHomeworkAnalysisPresenter {

    void homeworkResultAnalyze(HomeworkAnalysisRequest request);

    void getHomeworkErrorQuestionAnalyze(HomeworkErrorAnalysisRequest request);

    void getHomeworkAllQuestionAnalyze(HomeworkErrorAnalysisRequest request);
}
