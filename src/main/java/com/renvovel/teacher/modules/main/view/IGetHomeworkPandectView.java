/*
 * A callback pair for the homework pandect request: a GetHomeworkPandectResponse on success, and a
 * parameterless error otherwise.
 */
package com.renvovel.teacher.modules.main.view;

import com.renvovel.teacher.base.IBaseView;
import com.renvovel.teacher.modules.main.vo.GetHomeworkPandectResponse;

public interface IGetHomeworkPandectView extends IBaseView {
    void getHomeworkPandectCallback(GetHomeworkPandectResponse response);
    void getHomeworkPandectError();
}
