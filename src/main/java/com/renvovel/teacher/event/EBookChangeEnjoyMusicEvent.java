/*
 * Bus event with no payload; it holds no data identifying which track was chosen.
 */
package com.renvovel.teacher.event;

import com.renvovel.teacher.base.BaseEvent;

/**
 * 点击听赏单曲，如果是其他单曲event需要停止回传
 *
 */
public class EBookChangeEnjoyMusicEvent extends BaseEvent {

    public EBookChangeEnjoyMusicEvent() {
    }
}
