/*
 * Bus event carrying five int exam-library filter values; constructor arguments map in order to
 * time, grade, selectedBook, selectedLevel and selectedCate, with no validation, so callers must
 * keep that order.
 */
package com.renvovel.teacher.event;

import com.renvovel.teacher.base.BaseEvent;

/**
 * 考试库筛选
 */
public class FilterExamEvent extends BaseEvent {
    public int time;
    public int grade;
    public int selectedBook;
    public int selectedLevel;
    public int selectedCate;

    public FilterExamEvent(int time, int grade,int selectedBook, int selectedLevel,int selectedCate) {
        this.time = time;
        this.grade = grade;
        this.selectedBook = selectedBook;
        this.selectedLevel = selectedLevel;
        this.selectedCate = selectedCate;
    }
}
