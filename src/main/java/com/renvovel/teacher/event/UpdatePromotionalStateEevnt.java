/*
 * Carries three ints, id, state and stage, each copied from the constructor argument of the same
 * name.
 */
package com.renvovel.teacher.event;

import com.renvovel.teacher.base.BaseEvent;

public class UpdatePromotionalStateEevnt extends BaseEvent {
    public int id;
    public int state;
    public int stage;

    public UpdatePromotionalStateEevnt(int id, int state, int stage) {
        this.id = id;
        this.state = state;
        this.stage = stage;
    }
}
