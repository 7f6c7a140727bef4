package com.renvovel.teacher.interfaces;

/**
 * The confirm button of a two-button dialog; tag names the dialog.
 */
public interface OnClickOkListener {
    void onCLickOk(String tag);
}
