/*
 * Bus event with no payload; subscribers react only to its delivery.
 */
package com.renvovel.teacher.event;

import com.renvovel.teacher.base.BaseEvent;

/**
 * 作业排版成功
 *
 */
public class LayoutSuccessEevnt extends BaseEvent {

    public LayoutSuccessEevnt() {
    }

}
