/*
 * Bus event with no payload; it carries nothing about which tracks were chosen.
 */
package com.renvovel.teacher.event;

import com.renvovel.teacher.base.BaseEvent;

/**
 * 点击听赏多曲，如果是其他多曲event需要停止回传
 *
 */
public class MultipleMusicEvent extends BaseEvent {

    public MultipleMusicEvent() {
    }
}
