/*
 * Callback a view implements to receive the server response after submitting feedback.
 */
package com.renvovel.teacher.modules.personal.view;

import com.renvovel.teacher.base.BaseResponse;
import com.renvovel.teacher.base.IBaseView;

public interface IFeedBackView extends IBaseView {
    void feedBackCallBack(BaseResponse response);
}
