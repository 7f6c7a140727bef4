/*
 * Pairs an int type with a String qid, both set once by the constructor.
 */
package com.renvovel.teacher.event;

import com.renvovel.teacher.base.BaseEvent;

public class WrongAnswerStudentEvent extends BaseEvent {

    public int type;
    public String qid;
    public WrongAnswerStudentEvent(int type, String qid) {
        this.type = type;
        this.qid = qid;
    }
}
