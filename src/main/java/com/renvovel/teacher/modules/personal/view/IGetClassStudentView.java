/*
 * Callbacks for loading a class's students: one receives the parsed response, and the other
 * signals failure without details.
 */
package com.renvovel.teacher.modules.personal.view;

import com.renvovel.teacher.base.IBaseView;
import com.renvovel.teacher.modules.personal.vo.ClassStudentResponse;

public interface IGetClassStudentView extends IBaseView {
    void studentListCallBack(ClassStudentResponse response);
    void studentListError();
}
