/*
 * Success passes a GetHomeworkScoreResponse to the view, while getHomeworkScoreError reports
 * failure without arguments.
 */
package com.renvovel.teacher.modules.main.view;

import com.renvovel.teacher.base.IBaseView;
import com.renvovel.teacher.modules.main.vo.GetHomeworkScoreResponse;

public interface IGetHomeworkScoreView extends IBaseView {
    void getHomeworkScoreCallback(GetHomeworkScoreResponse response);
    void getHomeworkScoreError();
}
