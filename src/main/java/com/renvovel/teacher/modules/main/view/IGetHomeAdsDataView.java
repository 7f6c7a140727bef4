/*
 * Success hands a GetHomeAdsDataResponse to the view, while failure calls getHomeAdsDataError with
 * no argument.
 */
package com.renvovel.teacher.modules.main.view;

import com.renvovel.teacher.base.IBaseView;
import com.renvovel.teacher.modules.main.vo.GetHomeAdsDataResponse;

public interface IGetHomeAdsDataView extends IBaseView{
    void getHomeAdsDataCallback(GetHomeAdsDataResponse response);
    void getHomeAdsDataError();
}
