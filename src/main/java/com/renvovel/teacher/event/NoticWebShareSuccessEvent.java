/*
 * Bus event with no payload; its delivery alone is the signal.
 */
package com.renvovel.teacher.event;

import com.renvovel.teacher.base.BaseEvent;

/**
 * @Description: 通知分享成功
 */
public class NoticWebShareSuccessEvent extends BaseEvent {

    public NoticWebShareSuccessEvent() {

    }
}
