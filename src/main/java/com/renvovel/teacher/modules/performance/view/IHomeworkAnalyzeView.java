/*
 * Callbacks the homework presenter uses to hand parsed replies to the screen. Each of its requests
 * has its own success method, while every failure goes to getHomeworkAnalyzeError.
 */
package com.renvovel.teacher.modules.performance.view;

import com.renvovel.teacher.base.IBaseView;
import com.renvovel.teacher.modules.performance.vo.response.HomeworkAllAnalysisResponse;
import com.renvovel.teacher.modules.performance.vo.response.HomeworkAnalysisResponse;
import com.renvovel.teacher.modules.performance.vo.response.HomeworkErrorAnalysisResponse;
import com.renvovel.teacher.modules.performance.vo.response.WeekHomeWorkAnalysisResponse;

/**
 * Replies of a homework's analysis and of its questions.
 */
public interface IHomeworkAnalyzeView extends IBaseView {

    void homeworkResultAnalyzeCallback(HomeworkAnalysisResponse response);

    void weekHomeworkResultAnalyzeCallback(HomeworkAllAnalysisResponse response, WeekHomeWorkAnalysisResponse.Data data);

    void getHomeworkErrorQuestionAnalyzeCallback(HomeworkErrorAnalysisResponse response);

    void getHomeworkAllQuestionAnalyzeCallback(HomeworkAllAnalysisResponse response);

    /**
     * Reached after TransactionListener's own failure handling has run.
     */
    void getHomeworkAnalyzeError();
}
