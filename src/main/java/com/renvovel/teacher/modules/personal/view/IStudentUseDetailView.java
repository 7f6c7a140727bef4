/*
 * Callbacks for two class-usage requests, a per-class detail and a student list; each pairs a
 * success method taking its own response type with an error method that has no arguments.
 */
package com.renvovel.teacher.modules.personal.view;

import com.renvovel.teacher.base.IBaseView;
import com.renvovel.teacher.modules.personal.vo.ClassUseDetailResponse;
import com.renvovel.teacher.modules.personal.vo.ClassUseResponse;

public interface IStudentUseDetailView extends IBaseView {
    void getClassUseDetailCallBack(ClassUseDetailResponse response);

    void getClassUseDetailError();

    void getClassUseListCallBack(ClassUseResponse response);
    void getClassUseListError();
}
