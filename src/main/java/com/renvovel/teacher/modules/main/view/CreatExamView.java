/*
 * Exam-creation callbacks: success receives a CreatHomeworkOrExamResponse, the same type
 * CreatHomeworkView uses, and failure takes no argument.
 */
package com.renvovel.teacher.modules.main.view;

import com.renvovel.teacher.base.IBaseView;
import com.renvovel.teacher.modules.main.vo.CreatHomeworkOrExamResponse;

public interface CreatExamView extends IBaseView {

    void creatSuccess(CreatHomeworkOrExamResponse response);
    void creatFailure();
}
