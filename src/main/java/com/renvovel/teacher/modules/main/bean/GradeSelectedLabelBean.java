package com.renvovel.teacher.modules.main.bean;

import java.io.Serializable;

/**
 * The indicator picked for one grade of an art promotion activity: the label ids of its three
 * levels (a level not picked stays null) and their names joined by "->".
 */
public class GradeSelectedLabelBean implements Serializable {

    public String type1;
    public String type2;
    public String type3;
    public String labelNameString;

    public void setType1(String type1) {
        this.type1 = type1;
    }

    public void setType2(String type2) {
        this.type2 = type2;
    }

    public void setType3(String type3) {
        this.type3 = type3;
    }

    public void setLabelNameString(String labelNameString) {
        this.labelNameString = labelNameString;
    }
}
