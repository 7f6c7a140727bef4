/*
 * Fetching and deleting exams each have their own success and error callbacks, so a failed delete
 * is reported apart from a failed fetch.
 */
package com.renvovel.teacher.modules.main.view;

import com.renvovel.teacher.base.IBaseView;
import com.renvovel.teacher.modules.main.vo.DelExamResponse;
import com.renvovel.teacher.modules.main.vo.GetExamResponse;

public interface IGetOrDelExamDataView extends IBaseView {
    void getExamDataCallback(GetExamResponse response);
    void delExamDataCallback(DelExamResponse response);
    void getExamDataError();
    void delExamDataError();
}
