/*
 * Response whose data is the inner StateBean, returning three int values: state, stage and jifen.
 */
package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.CallbackBaseResponse;

public class UpdatePromotionalStateResponse extends CallbackBaseResponse {

    public StateBean data;

    public class StateBean {
        public int state;
        public int stage;   // 等级编号
        public int jifen;   // 积分
    }
}
