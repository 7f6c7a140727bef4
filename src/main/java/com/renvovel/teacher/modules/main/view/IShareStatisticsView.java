/*
 * Declares the callbacks for a share-statistics request; success receives only the generic base
 * response.
 */
package com.renvovel.teacher.modules.main.view;

import com.renvovel.teacher.base.BaseResponse;
import com.renvovel.teacher.base.IBaseView;

public interface IShareStatisticsView extends IBaseView {

    void shareSuccessCall(BaseResponse response);
    void shareError();

}
