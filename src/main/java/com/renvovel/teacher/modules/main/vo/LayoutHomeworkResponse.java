/*
 * Response whose data payload is a single PointReward object.
 */
package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.BaseResponse;
import com.renvovel.teacher.modules.main.bean.PointReward;

public class LayoutHomeworkResponse extends BaseResponse {
    public PointReward data;
}
