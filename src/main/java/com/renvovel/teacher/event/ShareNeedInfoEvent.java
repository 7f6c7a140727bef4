/*
 * Carries three ints, shareId, shareUId and shareType, each copied from the same-named constructor
 * argument in that order.
 */
package com.renvovel.teacher.event;

import com.renvovel.teacher.base.BaseEvent;

/**
 * 描述：分享推广页面所需要的两个id
 */
public class ShareNeedInfoEvent extends BaseEvent {
    public int shareId;
    public int shareUId;
    public int shareType;

    public ShareNeedInfoEvent(int shareId, int shareUId, int shareType) {
        this.shareId = shareId;
        this.shareUId = shareUId;
        this.shareType = shareType;
    }
}
