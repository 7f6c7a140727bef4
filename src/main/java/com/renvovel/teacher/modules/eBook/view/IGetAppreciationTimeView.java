/*
 * Success receives a GetAppreciationStudentTimeResponse; the argument-free error method tells the
 * view only that something failed.
 */
package com.renvovel.teacher.modules.eBook.view;

import com.renvovel.teacher.base.IBaseView;
import com.renvovel.teacher.modules.eBook.vo.GetAppreciationStudentTimeResponse;

public interface IGetAppreciationTimeView extends IBaseView {

    void getAppreciationStudentTimeCallBack(GetAppreciationStudentTimeResponse response);

    void getAppreciationStudentTimeError();

}
