/*
 * Receives a GetActivityAttendanceInfoResponse on success through getAttendaceInfoCallBack, while
 * getAttendaceInfoError reports failure with no argument.
 */
package com.renvovel.teacher.modules.main.view;

import com.renvovel.teacher.base.IBaseView;
import com.renvovel.teacher.modules.main.vo.GetActivityAttendanceInfoResponse;

public interface GetAttendanceInfoView extends IBaseView{

    void getAttendaceInfoCallBack(GetActivityAttendanceInfoResponse response);

    void getAttendaceInfoError();
}
