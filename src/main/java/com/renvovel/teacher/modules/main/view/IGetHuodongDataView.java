/*
 * Three success callbacks share one argument-free getHuodongError, which cannot say which request
 * failed. They cover releasing an activity, with the generic CallbackBaseResponse, the school
 * Huodong data and the outside-school Huodong data.
 */
package com.renvovel.teacher.modules.main.view;

import com.renvovel.teacher.base.CallbackBaseResponse;
import com.renvovel.teacher.base.IBaseView;
import com.renvovel.teacher.modules.main.vo.GetHuodongSchoolOutsideDataResponse;
import com.renvovel.teacher.modules.main.vo.GetHuodongSchoolResponse;

public interface IGetHuodongDataView extends IBaseView {
    void getReleaseActivityCallback(CallbackBaseResponse response);
    void getHuodongCallback(GetHuodongSchoolResponse response);
    void getHuodongSchoolOutsideCallback(GetHuodongSchoolOutsideDataResponse response);
    void getHuodongError();
}
