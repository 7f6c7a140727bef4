/*
 * Serializable bus event carrying two ints, state and s_type, stored as given by the constructor.
 */
package com.renvovel.teacher.event;

import com.renvovel.teacher.base.BaseEvent;

import java.io.Serializable;

public class FilterEvent extends BaseEvent implements Serializable {
    public int state;
    public int s_type;
    public FilterEvent(int state, int s_type) {
        this.state = state;
        this.s_type = s_type;
    }
}
