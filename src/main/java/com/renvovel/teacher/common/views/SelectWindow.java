package com.renvovel.teacher.common.views;

import android.app.Activity;

/**
 * The single-wheel picker of the personal page (e.g. the subject): a SelectPopupWindow whose
 * wheel shows no label. Its OnClickOk / OnClickCancel are those of SelectPopupWindow.
 */
public class SelectWindow extends SelectPopupWindow {

    public SelectWindow(Activity activity) {
        super(activity);
    }

    public void addWheelView(String label, String[] datas, int index) {
        addWheelView(label, datas, false, index);
    }
}
