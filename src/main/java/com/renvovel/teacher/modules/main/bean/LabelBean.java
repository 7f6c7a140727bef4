package com.renvovel.teacher.modules.main.bean;

import java.io.Serializable;

/**
 * One choice of a filter panel (textbook edition, grade, subject, time …): the text shown, the code
 * sent to the server, and whether it is chosen. The filter screens pass lists of them in bundles.
 */
public class LabelBean implements Serializable {

    public String name;
    public String id;
    public boolean isSelected;

    public LabelBean(String name, String id, boolean isSelected) {
        this.name = name;
        this.id = id;
        this.isSelected = isSelected;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
