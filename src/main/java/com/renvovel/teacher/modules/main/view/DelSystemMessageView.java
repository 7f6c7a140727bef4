/*
 * Callbacks for the delete-message request: the parsed DelSystemMessageResponse on success, and an
 * argument-free error signal otherwise.
 */
package com.renvovel.teacher.modules.main.view;

import com.renvovel.teacher.base.IBaseView;
import com.renvovel.teacher.modules.main.vo.DelSystemMessageResponse;

public interface DelSystemMessageView extends IBaseView {

    void delInfoMessageCallBack(DelSystemMessageResponse response);

    void delInfoMessageError();
}
