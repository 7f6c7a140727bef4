/*
 * Declares the two outcomes of a student-data request: the parsed response on success, or a bare
 * error signal.
 */
package com.renvovel.teacher.modules.main.view;

import com.renvovel.teacher.base.IBaseView;
import com.renvovel.teacher.modules.main.vo.GetStudentResponse;

public interface IGetStudentDataView extends IBaseView{

    void getStudentDataCallback(GetStudentResponse result);

    void getStudentDataError();

}
