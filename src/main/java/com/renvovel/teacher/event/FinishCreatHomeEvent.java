/*
 * Bus event with no payload; only its delivery matters.
 */
package com.renvovel.teacher.event;

import com.renvovel.teacher.base.BaseEvent;

public class FinishCreatHomeEvent extends BaseEvent {
    public FinishCreatHomeEvent() {

    }
}
