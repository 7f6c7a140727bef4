/*
 * Home banner query: type is 3 unless the int constructor overrides it, and school_id stays null
 * until assigned.
 */
package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.BaseRequest;

/**
 * 获取首页广告信息
 */
public class GetHomeAdsDataRequest extends BaseRequest {
    public int type = 3;

    public String school_id;

    public GetHomeAdsDataRequest(){
    }

    public GetHomeAdsDataRequest(int type){
        this.type=type;
    }
}
