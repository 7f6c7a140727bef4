/*
 * Homework-deletion callbacks: success gets the generic CallbackBaseResponse, and failure gets no
 * argument at all.
 */
package com.renvovel.teacher.modules.main.view;

import com.renvovel.teacher.base.CallbackBaseResponse;
import com.renvovel.teacher.base.IBaseView;

public interface DelHomeworkView extends IBaseView {
    void delSuccess(CallbackBaseResponse response);
    void delFailure();
}
