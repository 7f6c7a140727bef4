/*
 * Receives a NewStudentArchivesResponse on success and an argument-free error otherwise; the
 * method names match GetArchivesScoreView, but the payload type differs.
 */
package com.renvovel.teacher.modules.main.view;

import com.renvovel.teacher.base.IBaseView;
import com.renvovel.teacher.modules.main.vo.NewStudentArchivesResponse;

public interface GetFriendArchivesView extends IBaseView {

    void getArchivesCallBack(NewStudentArchivesResponse response);

    void getArchivesCallBackError();
}
