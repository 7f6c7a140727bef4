/*
 * No fields; the class type alone is the signal it carries.
 */
package com.renvovel.teacher.event;

import com.renvovel.teacher.base.BaseEvent;

/**
 * 描述：分享成功的event
 */
public class ShareSuccessEvent extends BaseEvent {

    public ShareSuccessEvent() {
    }
}
