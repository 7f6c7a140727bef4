/*
 * Declares the callbacks for a notice about a student finishing homework, returning the generic
 * base response or a bare error.
 */
package com.renvovel.teacher.modules.main.view;

import com.renvovel.teacher.base.BaseResponse;
import com.renvovel.teacher.base.IBaseView;

public interface NotifStudentDoneHomeworkView  extends IBaseView {

    void notifCallBack(BaseResponse result);
    void notifError();

}
