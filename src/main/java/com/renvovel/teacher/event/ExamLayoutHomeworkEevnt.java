/*
 * Bus event carrying an exam id, a name and a type flag; the constructor takes name before type,
 * unlike the field order.
 */
package com.renvovel.teacher.event;

import com.renvovel.teacher.base.BaseEvent;

/**
 * 作业排版成功
 *
 */
public class ExamLayoutHomeworkEevnt extends BaseEvent {
    public int exam_id;
    public int  type;//0 我的试卷  1试卷库
    public String name;

    public ExamLayoutHomeworkEevnt(int exam_id,String name, int type) {
        this.exam_id = exam_id;
        this.type = type;
        this.name = name;
    }
}
