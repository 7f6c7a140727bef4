/*
 * Holds one system message: the creation time as a Long, the id, a link, the title and an int
 * visit count.
 */
package com.renvovel.teacher.modules.main.bean;

public class SystemMessageBean {

    /**
     * create_time : 1610177374
     * id : 2
     * redirect_url :
     * title : 【重要】网鼎暑假重要通知
     * visited_num : 10
     */

    public Long   create_time;
    public String id;
    public String redirect_url;
    public String title;
    public int    visited_num;
}
