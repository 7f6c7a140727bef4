/*
 * Reuses MainGridAdapter unchanged, so cells are added through its addAll and drawn with the same
 * item_main_grid layout.
 */
package com.renvovel.teacher.modules.main.adapter;

import android.content.Context;

/**
 * 学习信息页功能格子（考勤、出勤统计、电子教材、班级管理、档案、自考、复习）：与首页格子同样的图标加文字。
 */
public class StudyInfoGridAdapter extends MainGridAdapter {

    public StudyInfoGridAdapter(Context context) {
        super(context);
    }
}
