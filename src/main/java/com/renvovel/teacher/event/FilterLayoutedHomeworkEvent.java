/*
 * Bus event carrying two int filters, state then grade; both are stored unchecked, so receivers
 * must handle any value.
 */
package com.renvovel.teacher.event;

import com.renvovel.teacher.base.BaseEvent;

// 筛选【已布置作业】
public class FilterLayoutedHomeworkEvent extends BaseEvent {

    public int selectedState;
    public int selectedGrade;


    public FilterLayoutedHomeworkEvent(int selectedState, int selectedGrade) {
       this.selectedState = selectedState;
        this.selectedGrade = selectedGrade;
    }
}
