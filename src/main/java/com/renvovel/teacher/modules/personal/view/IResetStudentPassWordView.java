/*
 * Callbacks for resetting a student's password, with a success path carrying the response and an
 * error path with no arguments.
 */
package com.renvovel.teacher.modules.personal.view;

import com.renvovel.teacher.base.BaseResponse;
import com.renvovel.teacher.base.IBaseView;

public interface IResetStudentPassWordView extends IBaseView {
    void resetPassCallBack(BaseResponse response);

    void resetPassCallError();
}
