/*
 * Field-free event type; instances differ only by class, not by data.
 */
package com.renvovel.teacher.event;

import com.renvovel.teacher.base.BaseEvent;

public class RefPromotionalEevnt extends BaseEvent {
    public RefPromotionalEevnt() {
    }
}
