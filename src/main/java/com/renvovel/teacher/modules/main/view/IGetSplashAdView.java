/*
 * Declares the two outcomes of a splash-ad request: a parsed response on success, or an error with
 * no details.
 */
package com.renvovel.teacher.modules.main.view;

import com.renvovel.teacher.base.IBaseView;
import com.renvovel.teacher.modules.main.vo.GetSplashAdResponse;

public interface IGetSplashAdView extends IBaseView {

    void getSplashAdCallback(GetSplashAdResponse result);

    void getSplashAdError();
}
