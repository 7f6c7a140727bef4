/*
 * Declares no fields, so each instance is interchangeable with any other.
 */
package com.renvovel.teacher.event;

import com.renvovel.teacher.base.BaseEvent;

public class RemovePracticeEvent extends BaseEvent {

    public RemovePracticeEvent() {
    }
}
