/*
 * Bus event pairing a HomeworkBean with an int type; type is stored without checks, so no value
 * range is enforced here.
 */
package com.renvovel.teacher.event;

import com.renvovel.teacher.base.BaseEvent;
import com.renvovel.teacher.modules.main.bean.HomeworkBean;

/**
 * 查看作业
 *
 */
public class CheckHomeworkEevnt extends BaseEvent {
    public HomeworkBean homework;
    public int  type;

    public CheckHomeworkEevnt(HomeworkBean homework,int type) {
        this.homework = homework;
        this.type = type;
    }
}
