/*
 * Success receives a GetHomeworkMissResponse, while getHomeworkMissError signals failure with no
 * payload.
 */
package com.renvovel.teacher.modules.main.view;

import com.renvovel.teacher.base.IBaseView;
import com.renvovel.teacher.modules.main.vo.GetHomeworkMissResponse;

public interface IGetHomeworkMissView extends IBaseView {

    void getHomeworkMissCallback(GetHomeworkMissResponse response);

    void getHomeworkMissError();
}
