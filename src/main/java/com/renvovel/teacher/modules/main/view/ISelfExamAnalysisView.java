/*
 * Declares the callbacks for a self-exam analysis request, which reuses the performance module's
 * analysis response type for its success result.
 */
package com.renvovel.teacher.modules.main.view;

import com.renvovel.teacher.base.IBaseView;
import com.renvovel.teacher.modules.performance.vo.response.PerformanceAnalysisResponse;

public interface ISelfExamAnalysisView  extends IBaseView{

    void testResultAnalyzeCallback(PerformanceAnalysisResponse result);

    void testResultAnalysisError();
}
