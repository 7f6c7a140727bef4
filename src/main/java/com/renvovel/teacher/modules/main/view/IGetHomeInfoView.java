/*
 * Receives a GetHomeInfoResponse on success, a different type from GetHomeInformationView's;
 * failure is an argument-free callback.
 */
package com.renvovel.teacher.modules.main.view;

import com.renvovel.teacher.base.IBaseView;
import com.renvovel.teacher.modules.main.vo.GetHomeInfoResponse;

public interface IGetHomeInfoView extends IBaseView {

    void getHomeInfoCallback(GetHomeInfoResponse response);

    void getHomeInfoError();
}
