/*
 * Declares the callbacks for a self-review analysis request, which reuses the performance module's
 * review-result response for its success path.
 */
package com.renvovel.teacher.modules.main.view;

import com.renvovel.teacher.base.IBaseView;
import com.renvovel.teacher.modules.performance.vo.response.GetReviewResultResponse;

public interface ISelfReviewAnalysisView extends IBaseView{

    void getSelfReviewResultCallback(GetReviewResultResponse result);

    void getSelfReviewAnalysisError();
}
