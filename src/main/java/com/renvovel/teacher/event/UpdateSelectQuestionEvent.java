/*
 * Pairs a SelectQuestionBean, held by reference, with a type given as a String rather than an int.
 */
package com.renvovel.teacher.event;

import com.renvovel.teacher.base.BaseEvent;
import com.renvovel.teacher.modules.main.bean.SelectQuestionBean;

public class UpdateSelectQuestionEvent extends BaseEvent {
    public SelectQuestionBean data;
    public String type;

    public UpdateSelectQuestionEvent(SelectQuestionBean data, String type) {
        this.data = data;
        this.type = type;
    }
}
