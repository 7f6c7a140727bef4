/*
 * Success passes a GetExamScoreResponse to the view, while getExamScoreError carries no details.
 */
package com.renvovel.teacher.modules.main.view;

import com.renvovel.teacher.base.IBaseView;
import com.renvovel.teacher.modules.main.vo.GetExamScoreResponse;

public interface IGetExamScoreView extends IBaseView{
    void getExamScoreCallback(GetExamScoreResponse response);
    void getExamScoreError();
}
