/*
 * Extends BaseResponse with a single public data field of type PointReward.
 */
package com.renvovel.teacher.modules.login.vo;

import com.renvovel.teacher.base.BaseResponse;
import com.renvovel.teacher.modules.main.bean.PointReward;

public class BindPhoneResponse extends BaseResponse {

    public PointReward data;

}
