/*
 * Separate success callbacks for the activity and the outside-activity student name lists share
 * one argument-free error callback, so a failure does not say which list failed.
 */
package com.renvovel.teacher.modules.main.view;

import com.renvovel.teacher.base.IBaseView;
import com.renvovel.teacher.modules.main.vo.GetActivityStudentNameListResponse;
import com.renvovel.teacher.modules.main.vo.GetOutsideActivityStudentNameListResponse;

public interface IGetActivityStudentNameListDataView extends IBaseView {
    void getResponseCallback(GetActivityStudentNameListResponse response);
    void getOutsideResponseCallback(GetOutsideActivityStudentNameListResponse response);
    void getResponseDataError();
}
