/*
 * Success passes a GetAttendanceDetailResponse to the view, while getAttendanceDetailError reports
 * failure with no argument.
 */
package com.renvovel.teacher.modules.main.view;

import com.renvovel.teacher.base.IBaseView;
import com.renvovel.teacher.modules.main.vo.GetAttendanceDetailResponse;

public interface IGetAttendanceDetailView extends IBaseView{
    void getAttendanceDetailCallback(GetAttendanceDetailResponse response);
    void getAttendanceDetailError();
}
