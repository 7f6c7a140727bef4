package com.renvovel.teacher.modules.particulars.view;

import com.renvovel.teacher.base.IBaseView;
import com.renvovel.teacher.modules.particulars.vo.ReviewClassResponse;

/**
 * View of the class overview of self-tests or reviews.
 */
public interface ReviewClassView extends IBaseView {
    void getClassList(ReviewClassResponse response);

    void getClassListError();
}
