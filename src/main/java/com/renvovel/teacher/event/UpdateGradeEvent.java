/*
 * Fieldless event; an instance signals by its class alone.
 */
package com.renvovel.teacher.event;

import com.renvovel.teacher.base.BaseEvent;

/**
 * 描述：添加/修改年级后的event通知刷新年级数据
 */
public class UpdateGradeEvent extends BaseEvent {

    public UpdateGradeEvent() {
    }
}
