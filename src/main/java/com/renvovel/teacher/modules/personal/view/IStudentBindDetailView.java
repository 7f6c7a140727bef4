/*
 * Callbacks for two separate class-binding requests, the per-class detail and the overall list;
 * each has a success method taking its own response type and an error method with no arguments.
 */
package com.renvovel.teacher.modules.personal.view;

import com.renvovel.teacher.base.IBaseView;
import com.renvovel.teacher.modules.personal.vo.ClassBindDetailResponse;
import com.renvovel.teacher.modules.personal.vo.ClassBindResponse;

public interface IStudentBindDetailView extends IBaseView {
    void getClassBindDetailCallBack(ClassBindDetailResponse response);

    void getClassBindDetailError();

    void getClassBindListCallBack(ClassBindResponse response);

    void getClassBindListError();
}
