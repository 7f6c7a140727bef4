/*
 * Delivers a GetEvaluationConfigInfoResponse on success; its error callback is named
 * getResponseDataError, the same name IGetActivityStudentNameListDataView uses.
 */
package com.renvovel.teacher.modules.main.view;

import com.renvovel.teacher.base.IBaseView;
import com.renvovel.teacher.modules.main.vo.GetEvaluationConfigInfoResponse;

public interface IGetActionDetailDataView extends IBaseView {
    void getEvaluationConfigInfoCallback(GetEvaluationConfigInfoResponse response);
    void getResponseDataError();
}
