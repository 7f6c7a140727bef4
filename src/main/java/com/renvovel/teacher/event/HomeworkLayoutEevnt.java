/*
 * Bus event carrying a HomeworkBean reference and an int type; both fields are public and keep the
 * constructor's values unchanged.
 */
package com.renvovel.teacher.event;

import com.renvovel.teacher.base.BaseEvent;
import com.renvovel.teacher.modules.main.bean.HomeworkBean;

/**
 * 作业排版成功
 *
 */
public class HomeworkLayoutEevnt extends BaseEvent {
    public HomeworkBean homework;
    public int  type;

    public HomeworkLayoutEevnt(HomeworkBean homework, int type) {
        this.homework = homework;
        this.type = type;
    }
}
