/*
 * Success receives a CheckAppreciationResponse; the error callback takes no arguments, so the view
 * learns nothing about the cause.
 */
package com.renvovel.teacher.modules.eBook.view;

import com.renvovel.teacher.base.IBaseView;
import com.renvovel.teacher.modules.eBook.vo.CheckAppreciationResponse;

public interface ICheckAppreciationView extends IBaseView {

    void checkAppreciationCallBack(CheckAppreciationResponse response);

    void checkAppreciationError();

}
