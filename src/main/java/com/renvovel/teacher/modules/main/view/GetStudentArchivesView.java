/*
 * Pairs fetching student archives, which delivers a StudentArchiversInfoResponse, with deleting
 * them. The delete success and failure callbacks both take no argument.
 */
package com.renvovel.teacher.modules.main.view;

import com.renvovel.teacher.base.IBaseView;
import com.renvovel.teacher.modules.main.vo.StudentArchiversInfoResponse;

public interface GetStudentArchivesView extends IBaseView {

    void getStudentArchivesCallBack(StudentArchiversInfoResponse response);

    void getStudentArchivesCallBackError();

    void delStudentArchivesSuccess();

    void delStudentArchivesFiale();

}
