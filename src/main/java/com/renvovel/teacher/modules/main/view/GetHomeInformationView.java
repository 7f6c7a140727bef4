/*
 * The success callback carries a GetHomeInformationResponse, while the error callback carries
 * nothing, so the view cannot tell failure causes apart.
 */
package com.renvovel.teacher.modules.main.view;

import com.renvovel.teacher.base.IBaseView;
import com.renvovel.teacher.modules.main.vo.GetHomeInformationResponse;

public interface GetHomeInformationView extends IBaseView {

    void getHomeInfoCallBack(GetHomeInformationResponse response);

    void getHomeInfoError();
}
