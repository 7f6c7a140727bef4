/*
 * Bus event carrying a paper id and a type; the constructor parameter id is stored as paperId.
 */
package com.renvovel.teacher.event;

import com.renvovel.teacher.base.BaseEvent;

/***
 *刷新试卷库列表
 */

public class DelExamPaperEvent extends BaseEvent {
    public int paperId;
    public int type;


    public DelExamPaperEvent(int id, int type) {
        this.paperId = id;
        this.type = type;
    }
}
