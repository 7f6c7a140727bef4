/*
 * Request carrying an activity id, explicitly initialised to 0, and an int state.
 */
package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.BaseRequest;

public class UpdatePromotionalStateRequest extends BaseRequest{

    // activity_id    活动id
    // state    状态
    public int activity_id = 0;
    public int state;

}
