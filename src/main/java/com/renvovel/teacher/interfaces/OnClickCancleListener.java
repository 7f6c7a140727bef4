package com.renvovel.teacher.interfaces;

/**
 * The cancel button of a two-button dialog; tag names the dialog.
 */
public interface OnClickCancleListener {
    void onClickCancle(String tag);
}
