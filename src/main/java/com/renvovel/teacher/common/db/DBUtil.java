package com.renvovel.teacher.common.db;

import android.content.Context;

import com.lidroid.xutils.DbUtils;

/**
 * Opens the app's xUtils databases: the cached splash ad and the per-teacher task dialog state.
 */
public class DBUtil {

    private static final String AD_DB = "ad.db";
    private static final String TASK_DIALOG_DB = "task_dialog.db";

    public static DbUtils init_AD_DB(Context context) {
        return DbUtils.create(context, AD_DB);
    }

    public static DbUtils init_TASK_DIALOG_DB(Context context) {
        return DbUtils.create(context, TASK_DIALOG_DB);
    }
}
