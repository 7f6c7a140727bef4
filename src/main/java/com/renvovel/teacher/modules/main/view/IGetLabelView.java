/*
 * Separate success callbacks for all labels (GrowAllLabelResponse) and for labels
 * (GrowLabelResponse) share the single getLabelError callback, which carries no argument.
 */
package com.renvovel.teacher.modules.main.view;

import com.renvovel.teacher.base.IBaseView;
import com.renvovel.teacher.modules.main.vo.GrowAllLabelResponse;
import com.renvovel.teacher.modules.main.vo.GrowLabelResponse;

public interface IGetLabelView extends IBaseView {
    void getAllLabelCallBack(GrowAllLabelResponse response);
    void getLabelCallBack(GrowLabelResponse response);
    void getLabelError();
}
