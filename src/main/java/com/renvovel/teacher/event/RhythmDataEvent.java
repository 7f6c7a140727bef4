/*
 * Wraps one Android Bundle by reference, so the receiver sees the sender's Bundle object itself.
 */
package com.renvovel.teacher.event;

import android.os.Bundle;

import com.renvovel.teacher.base.BaseEvent;

/**
 * 描述：节奏大师的数据
 */
public class RhythmDataEvent extends BaseEvent {

    public Bundle bundle;

    public RhythmDataEvent(Bundle bundle) {
        this.bundle = bundle;
    }
}
