/*
 * A callback pair: a GetExamPandectResponse on success, and a parameterless getExamPandectError on
 * failure.
 */
package com.renvovel.teacher.modules.main.view;

import com.renvovel.teacher.base.IBaseView;
import com.renvovel.teacher.modules.main.vo.GetExamPandectResponse;

public interface IGetExamPandectView extends IBaseView{
    void getExamPandectCallback(GetExamPandectResponse response);
    void getExamPandectError();
}
