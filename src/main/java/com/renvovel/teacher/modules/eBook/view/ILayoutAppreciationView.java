/*
 * Success receives the base BaseResponse type rather than a dedicated subclass, and the error
 * method takes no arguments.
 */
package com.renvovel.teacher.modules.eBook.view;

import com.renvovel.teacher.base.BaseResponse;
import com.renvovel.teacher.base.IBaseView;

public interface ILayoutAppreciationView extends IBaseView {

    void layoutAppreciationCallBack(BaseResponse response);

    void layoutAppreciationError();

}
