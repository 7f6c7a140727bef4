/*
 * Splash advert query whose type defaults to 3, as in the home ads request.
 */
package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.BaseRequest;

/**
 * 获取开机启动页广告图
 */
public class GetSplashAdRequest extends BaseRequest {
    public int type = 3;
}
