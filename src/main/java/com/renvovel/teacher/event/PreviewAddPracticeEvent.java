/*
 * Carries an stype and question_type pair, both ints, set once by the constructor and publicly
 * writable.
 */
package com.renvovel.teacher.event;

import com.renvovel.teacher.base.BaseEvent;

public class PreviewAddPracticeEvent extends BaseEvent {
    public int stype;
    public int question_type;
    public PreviewAddPracticeEvent(int stype, int question_type) {
        this.stype = stype;
        this.question_type = question_type;
    }
}
