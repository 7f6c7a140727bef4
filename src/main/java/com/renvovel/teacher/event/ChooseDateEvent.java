/*
 * Bus event with no payload; posting it is itself the signal.
 */
package com.renvovel.teacher.event;

import com.renvovel.teacher.base.BaseEvent;

public class ChooseDateEvent extends BaseEvent {
    public ChooseDateEvent() {

    }
}
