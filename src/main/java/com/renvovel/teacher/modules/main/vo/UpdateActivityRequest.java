/*
 * Request carrying an activity id and a state value, both int.
 */
package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.BaseRequest;

public class UpdateActivityRequest extends BaseRequest{
    // activity_id    活动id
    // state    状态

    public int activity_id;
    public int state;
}
