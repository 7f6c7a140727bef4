/*
 * Carries the splash adverts as a plain List of SplashAdBean in data.
 */
package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.CallbackBaseResponse;
import com.renvovel.teacher.modules.main.bean.SplashAdBean;

import java.util.List;

public class GetSplashAdResponse extends CallbackBaseResponse {
    public List<SplashAdBean> data;
}
