/*
 * Holds an activity student id, position, state and score in public fields.
 */
package com.renvovel.teacher.event;

import com.renvovel.teacher.base.BaseEvent;

public class PassOrUnpassEvent extends BaseEvent {
    public int state;
    public int activity_student_id;
    public int position;
    public double score;

    /**
     * Arguments run id, position, state, score; id is stored as activity_student_id.
     */
    public PassOrUnpassEvent(int id, int position, int state, double score) {
        this.state = state;
        this.position = position;
        this.activity_student_id = id;
        this.score = score;
    }
}
