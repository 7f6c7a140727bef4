/*
 * Declares the callbacks for two separate requests, fetching student uploads and setting a
 * student's activity state. Each request has its own success and error pair.
 */
package com.renvovel.teacher.modules.main.view;

import com.renvovel.teacher.base.IBaseView;
import com.renvovel.teacher.modules.main.vo.SetActivityStudentStateResponse;
import com.renvovel.teacher.modules.main.vo.StudentUploadResponse;

public interface StudentUploadView extends IBaseView {

    /**
     * The upload-list request's outcomes; these are independent of the state-change pair below.
     */
    void getStudentUploadCallBack(StudentUploadResponse result);
    void getStudentUploadCallBackError();

    /**
     * The state-change request's outcomes, which carry their own response type.
     */
    void getSetActivityStudentStateCallBack(SetActivityStudentStateResponse result);
    void getSetActivityStudentStateCallBackError();

}
