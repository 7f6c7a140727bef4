/*
 * Success hands over a GetLastGradeInfoResponse, while failure is reported through a callback with
 * no parameters at all.
 */
package com.renvovel.teacher.modules.main.view;

import com.renvovel.teacher.base.IBaseView;
import com.renvovel.teacher.modules.main.vo.GetLastGradeInfoResponse;

public interface GetLastGradeInfoView extends IBaseView {
    void getLastGradeInfoSuccess(GetLastGradeInfoResponse response);
    void getLastGradeInfoFailure();
}
