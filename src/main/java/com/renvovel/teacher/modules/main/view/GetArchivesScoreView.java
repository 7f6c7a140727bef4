/*
 * Delivers a StudentArchivesScoreResponse to the view on success; the error callback signals
 * failure without any detail.
 */
package com.renvovel.teacher.modules.main.view;

import com.renvovel.teacher.base.IBaseView;
import com.renvovel.teacher.modules.main.vo.StudentArchivesScoreResponse;

public interface GetArchivesScoreView extends IBaseView {

    void getArchivesCallBack(StudentArchivesScoreResponse response);

    void getArchivesCallBackError();
}
