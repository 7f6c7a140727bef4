/*
 * Per-class completion summary: total and rate are strings, the unfinished count an int.
 */
package com.renvovel.teacher.modules.eBook.bean;

public class ClassAppreciationStateBean {
    public String room_name;
    public String total;//总人数
    public int no_finish;//未完成
    public String done_rate; //完成率
}
