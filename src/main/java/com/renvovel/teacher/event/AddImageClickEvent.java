/*
 * Bus event with no payload, signalling a tap on an add-image entry.
 */
package com.renvovel.teacher.event;

import com.renvovel.teacher.base.BaseEvent;

// 首页-老师作品精选-添加图片
public class AddImageClickEvent extends BaseEvent {
    public AddImageClickEvent() {

    }
}
