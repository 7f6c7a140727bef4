/*
 * Declares the callbacks for updating teacher info; success gets the generic base response, and
 * failure gets nothing.
 */
package com.renvovel.teacher.modules.main.view;

import com.renvovel.teacher.base.BaseResponse;
import com.renvovel.teacher.base.IBaseView;

public interface IUpdateTeacherInfoView extends IBaseView{

    void updateTeacherInfoCallback(BaseResponse result);

    void updateTeacherInfoError();
}
