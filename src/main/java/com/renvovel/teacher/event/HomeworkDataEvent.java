/*
 * Bundles six int homework-list filter selections into one serializable bus event. The constructor
 * assigns each argument to the like-named public field in order. There are no accessors, so
 * receivers read the fields directly, and there are no checks, so any int is kept.
 */
package com.renvovel.teacher.event;

import com.renvovel.teacher.base.BaseEvent;

import java.io.Serializable;

// 作业列表筛选【书本，年级，状态等等】
public class HomeworkDataEvent extends BaseEvent implements Serializable {

   public int selectedBook;//电子课本选中
   public int selectedArtBook;//艺术课本选中
   public int selectedSeme;//学期
   public int selectedState;//作业状态
   public int selectedCate;//作业类别
   public int selectGrade;//选中班级

    public HomeworkDataEvent(int selectedBook, int selectedArtBook, int selectedSeme, int selectedState, int selectedCate, int selectGrade) {
        this.selectedBook = selectedBook;
        this.selectedArtBook = selectedArtBook;
        this.selectedSeme = selectedSeme;
        this.selectedState = selectedState;
        this.selectedCate = selectedCate;
        this.selectGrade = selectGrade;
    }

}
