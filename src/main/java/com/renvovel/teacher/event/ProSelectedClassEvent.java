/*
 * Bundles grade names, room ids and a String-keyed map of GradeSelectedLabelBean values.
 */
package com.renvovel.teacher.event;

import com.renvovel.teacher.base.BaseEvent;
import com.renvovel.teacher.modules.main.bean.GradeSelectedLabelBean;

import java.util.ArrayList;
import java.util.Map;

/**
 * 描述：选中的班级信息
 */
public class ProSelectedClassEvent extends BaseEvent {

    public ArrayList<String> selectedGradeName;
    public ArrayList<String> selectedRoomId;
    public Map<String, GradeSelectedLabelBean> selectedGradeLabel;

    /**
     * Stores the caller's lists and map by reference without copying, so event and caller share
     * them.
     */
    public ProSelectedClassEvent(ArrayList<String> gradeName, ArrayList<String> roomId, Map<String, GradeSelectedLabelBean> gradeLabel) {
        this.selectedGradeName = gradeName;
        this.selectedRoomId = roomId;
        this.selectedGradeLabel = gradeLabel;
    }
}
