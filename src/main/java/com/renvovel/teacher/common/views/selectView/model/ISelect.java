/*
 * Contract for items that hold a selected flag, plus two int constants naming single and multiple
 * selection modes.
 */
package com.renvovel.teacher.common.views.selectView.model;

public interface ISelect {
    int SINGLE_MODE = 1;
    int MULTIPLE_MODE = 2;

    public abstract boolean isSelected();
    public abstract void setSelected(boolean isSelected);

}
