package com.renvovel.teacher.common.Jpush;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * Hands alias operations to the push service, so that pushes addressed to a teacher reach this
 * device.
 */
public class TagAliasOperatorHelper {

    /**
     * Replaces the alias (or tags) with the given one.
     */
    public static final int ACTION_SET = 2;

    private static final TagAliasOperatorHelper instance = new TagAliasOperatorHelper();

    private TagAliasOperatorHelper() {
    }

    public static TagAliasOperatorHelper getInstance() {
        return instance;
    }

    /**
     * @param sequence echoed by the push service with the result of this operation
     */
    public void handleAction(Context context, int sequence, TagAliasBean tagAliasBean) {
        if (tagAliasBean == null || !tagAliasBean.isAliasAction) {
            return;
        }
        if (tagAliasBean.action == ACTION_SET) {
            JPushInterface.setAlias(context, sequence, tagAliasBean.alias);
        }
    }

    /**
     * One operation: which action, and on the alias or not.
     */
    public static class TagAliasBean {
        public int action;
        public String alias;
        public boolean isAliasAction;
    }
}
