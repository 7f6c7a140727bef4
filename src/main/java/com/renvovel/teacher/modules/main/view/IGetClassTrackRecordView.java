/*
 * Receives a GetClassTrackRecordResponse on success, and an argument-free error callback on
 * failure.
 */
package com.renvovel.teacher.modules.main.view;

import com.renvovel.teacher.base.IBaseView;
import com.renvovel.teacher.modules.main.vo.GetClassTrackRecordResponse;

public interface IGetClassTrackRecordView extends IBaseView {

    void getClassTrackRecordCallback(GetClassTrackRecordResponse response);

    void getClassTrackRecordError();
}
