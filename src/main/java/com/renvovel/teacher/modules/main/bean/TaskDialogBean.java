/*
 * Holds two display flags plus a last-date string and an id.
 */
package com.renvovel.teacher.modules.main.bean;

public class TaskDialogBean {
    public boolean showEd;//教研推荐显示
    public boolean needShow;//是否需要弹框
    public String lastDate;
    public String id;
}
