/*
 * Bus event carrying an index, a set of selected option indices and an int type, with a no-arg
 * form that leaves them unset.
 */
package com.renvovel.teacher.event;

import com.renvovel.teacher.base.BaseEvent;

import java.util.Set;

/**
 * 作业排版选择选项
 *
 */
public class OptionSelectedEvent extends BaseEvent {
    public int index;
    public Set<Integer> option_index;
    public int type;



    public OptionSelectedEvent(int index, Set<Integer> option_index, int type) {
        this.index = index;
        this.option_index = option_index;
        this.type = type;
    }

    /**
     * This form leaves option_index null and both ints 0, so receivers must check the set before
     * using it.
     */
    public OptionSelectedEvent() {

    }
}
