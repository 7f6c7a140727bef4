/*
 * Bundles six int exam-library filter selections into one serializable bus event. Each selection
 * is a public field and also has a getter and setter pair, so code may use either path and always
 * sees the same value. Nothing here ties the ints to a range, so receivers decide what each value
 * means.
 */
package com.renvovel.teacher.event;

import com.renvovel.teacher.base.BaseEvent;

import java.io.Serializable;

// 试卷库筛选数据【美术类型，类目，课本，级别等等】
public class ExamLibaryDataEvent extends BaseEvent implements Serializable {

   /**
    * Selections are plain ints; whether each is an index or an id is not fixed by this class.
    */
   public int selectedBook;//电子课本选中
   public int selectedArtBook;//艺术课本选中
   public int selectedSeme;//学期
   public int selectedReel;//级别
   public int selectedCate;//类目
   public int selectGrade;//选中班级

    /**
     * Arguments map one to one onto the fields in declaration order; any int, including negatives,
     * is kept unchanged, so callers must pass them in exactly this order.
     */
    public ExamLibaryDataEvent(int selectedBook, int selectedArtBook, int selectedSeme, int selectedReel, int selectedCate, int selectGrade) {
        this.selectedBook = selectedBook;
        this.selectedArtBook = selectedArtBook;
        this.selectedSeme = selectedSeme;
        this.selectedReel = selectedReel;
        this.selectedCate = selectedCate;
        this.selectGrade = selectGrade;
    }

    /**
     * Each accessor below only reads or writes its matching public field, with no validation and
     * no event posted on change.
     */
    public int getSelectedBook() {
        return selectedBook;
    }

    public void setSelectedBook(int selectedBook) {
        this.selectedBook = selectedBook;
    }

    public int getSelectedArtBook() {
        return selectedArtBook;
    }

    public void setSelectedArtBook(int selectedArtBook) {
        this.selectedArtBook = selectedArtBook;
    }

    public int getSelectedSeme() {
        return selectedSeme;
    }

    public void setSelectedSeme(int selectedSeme) {
        this.selectedSeme = selectedSeme;
    }

    public int getSelectedReel() {
        return selectedReel;
    }

    public void setSelectedReel(int selectedReel) {
        this.selectedReel = selectedReel;
    }

    public int getSelectedCate() {
        return selectedCate;
    }

    public void setSelectedCate(int selectedCate) {
        this.selectedCate = selectedCate;
    }

    public int getSelectGrade() {
        return selectGrade;
    }

    public void setSelectGrade(int selectGrade) {
        this.selectGrade = selectGrade;
    }
}
