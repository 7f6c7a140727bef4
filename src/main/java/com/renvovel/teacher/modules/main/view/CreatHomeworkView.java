/*
 * Homework-creation callbacks, sharing CreatHomeworkOrExamResponse with CreatExamView; the failure
 * callback carries no error details.
 */
package com.renvovel.teacher.modules.main.view;

import com.renvovel.teacher.base.IBaseView;
import com.renvovel.teacher.modules.main.vo.CreatHomeworkOrExamResponse;

public interface CreatHomeworkView extends IBaseView {

    void creatSuccess(CreatHomeworkOrExamResponse response);
    void creatFailure();
}
