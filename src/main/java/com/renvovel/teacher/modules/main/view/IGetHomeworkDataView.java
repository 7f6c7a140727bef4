/*
 * Three homework requests report here, each with its own callback pair: the homework list, the
 * layouted homework list and the started-homework check. Every error callback takes no argument,
 * so each failure is told apart only by which method is called.
 */
package com.renvovel.teacher.modules.main.view;

import com.renvovel.teacher.base.IBaseView;
import com.renvovel.teacher.modules.main.vo.CheckStartedHomeworkResponse;
import com.renvovel.teacher.modules.main.vo.GetHomeworkResponse;
import com.renvovel.teacher.modules.main.vo.GetLayoutedHomeworkResponse;

public interface IGetHomeworkDataView extends IBaseView{
    void getHomeworkDataCallback(GetHomeworkResponse response);
    void getHomeworkDataError();
    void getLayoutedHomeworkDataCallback(GetLayoutedHomeworkResponse response);
    void getLayoutedHomeworkDataError();
    void checkStartedHomeworkDataCallback(CheckStartedHomeworkResponse response);
    void checkStartedHomeworkDataError();
}
