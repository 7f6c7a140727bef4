/*
 * Carries one int index, set at construction and publicly writable.
 */
package com.renvovel.teacher.event;

import com.renvovel.teacher.base.BaseEvent;

/**
 * 描述：点击答题卡的题，回到答题界面定位或做题刷新
 */
public class ScantronClickEvent extends BaseEvent {
    public int index;

    public ScantronClickEvent(int index) {
        this.index = index;
    }
}
