package com.renvovel.teacher.modules.particulars.view;

import com.renvovel.teacher.base.IBaseView;
import com.renvovel.teacher.modules.particulars.vo.ReviewStudentResponse;

/**
 * View of a class's students with their self-test or review counts.
 */
public interface ReviewStudentView extends IBaseView {
    void getStudentList(ReviewStudentResponse response);

    void getStudentListError();
}
