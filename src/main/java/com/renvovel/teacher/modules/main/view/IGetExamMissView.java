/*
 * Success receives a GetExamMissResponse, while failure calls getExamMissError without any
 * arguments.
 */
package com.renvovel.teacher.modules.main.view;

import com.renvovel.teacher.base.IBaseView;
import com.renvovel.teacher.modules.main.vo.GetExamMissResponse;

public interface IGetExamMissView extends IBaseView{

    void getExamMissCallback(GetExamMissResponse response);
    void getExamMissError();
}
