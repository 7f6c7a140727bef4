/*
 * Success delivers a GetAttentdanceResponse to the implementing view, while getAttentdanceError
 * reports failure without any payload.
 */
package com.renvovel.teacher.modules.main.view;

import com.renvovel.teacher.base.IBaseView;
import com.renvovel.teacher.modules.main.vo.GetAttentdanceResponse;

public interface IGetAttentdanceDataView extends IBaseView {
    void getAttentdanceCallback(GetAttentdanceResponse response);
    void getAttentdanceError();
}
