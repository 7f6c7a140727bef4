/*
 * Empty event class; any instance carries only its own type.
 */
package com.renvovel.teacher.event;

import com.renvovel.teacher.base.BaseEvent;

public class SuccessArchiveEevnt extends BaseEvent {
    public SuccessArchiveEevnt() {
    }
}
