/*
 * Declares the callback pair for laying out homework: a response object on success and a
 * no-argument error.
 */
package com.renvovel.teacher.modules.main.view;

import com.renvovel.teacher.base.IBaseView;
import com.renvovel.teacher.modules.main.vo.LayoutHomeworkResponse;

public interface ILayoutHomeworkView extends IBaseView {

     void layoutHomeworkCallback(LayoutHomeworkResponse result);
     void layoutHomeworkError();
}
