/*
 * Attendance-creation callbacks: the CreatAttendanceResponse on success, and a parameterless error
 * callback on failure.
 */
package com.renvovel.teacher.modules.main.view;

import com.renvovel.teacher.base.IBaseView;
import com.renvovel.teacher.modules.main.vo.CreatAttendanceResponse;

public interface ICreatAttendanceView extends IBaseView {
    void creatAttendanceCallback(CreatAttendanceResponse response);
    void creatAttendanceError();
}
