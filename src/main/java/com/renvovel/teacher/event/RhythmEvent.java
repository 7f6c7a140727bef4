/*
 * Does not extend BaseEvent; the constructor sets only isRhythm, leaving bundle null until
 * assigned directly.
 */
package com.renvovel.teacher.event;

import android.os.Bundle;

/**
 * 描述：节奏大师的回调
 */
public class RhythmEvent {

    public boolean isRhythm;
    public Bundle bundle;

    public RhythmEvent(boolean isRhythm) {
        this.isRhythm = isRhythm;
    }
}
