/*
 * Receives the wrong-answer list from WrongAnswerStudentsPresenterImpl: the parsed response on
 * success, or a bare error call on failure.
 */
package com.renvovel.teacher.modules.practice.view;

import com.renvovel.teacher.base.IBaseView;
import com.renvovel.teacher.modules.practice.vo.response.WrongAnswerStudentsResponse;

public interface IWrongAnswerStudentsView extends IBaseView {

    void getWrongAnswerStudentsCallback(WrongAnswerStudentsResponse response);

    void getWrongAnswerStudentsError();
}
