/*
 * Bus event carrying a HomeworkBean reference and an int type; both are public and set once by the
 * constructor, with no checks.
 */
package com.renvovel.teacher.event;

import com.renvovel.teacher.base.BaseEvent;
import com.renvovel.teacher.modules.main.bean.HomeworkBean;

/**
 * 预览作业排版成功
 *
 */
public class HomeworkPreviewEevnt extends BaseEvent {
    public HomeworkBean homework;
    public int  type;

    public HomeworkPreviewEevnt(HomeworkBean homework, int type) {
        this.homework = homework;
        this.type = type;
    }
}
