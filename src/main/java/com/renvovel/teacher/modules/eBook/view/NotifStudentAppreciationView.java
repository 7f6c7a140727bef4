/*
 * Success gets a base BaseResponse, not a subclass, and error gets no arguments.
 */
package com.renvovel.teacher.modules.eBook.view;

import com.renvovel.teacher.base.BaseResponse;
import com.renvovel.teacher.base.IBaseView;

public interface NotifStudentAppreciationView extends IBaseView{

    void notifCallBack(BaseResponse response);

    void notifError();

}
