package com.renvovel.teacher.modules.login.view;

import com.renvovel.teacher.base.IBaseView;
import com.renvovel.teacher.modules.login.vo.CheckYzmResponse;
import com.renvovel.teacher.modules.login.vo.GetYzmResponse;

/**
 * 验证码: sending a code by SMS, and checking one.
 */
public interface IYzmView extends IBaseView {
    void getYzmCallback(GetYzmResponse getYzmResponse);

    void getYzmError();

    void checkYzmCallback(CheckYzmResponse checkYzmResponse);

    void checkYzmError();
}
