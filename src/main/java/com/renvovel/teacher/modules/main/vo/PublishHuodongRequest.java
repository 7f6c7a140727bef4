package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.BaseRequest;

public class PublishHuodongRequest extends BaseRequest{

    /**
     * address : 地址
     * content : 简介
     * end_time : 活动结束时间
     * grades : 年级
     * img_url : 活动图片
     * organizer : 主办方
     * s_type : 活动类型
     * start_time : 活动开始时间
     * title : 标题
     */

    public String address;
    public String content;
    public String end_time;
    public String grades;
    public String img_url;
    public String organizer;
    public int s_type;
    public String start_time;
    public String title;
    /**
     * activity_id is a String and stays null until set.
     */
    public String activity_id;
    /**
     * state defaults to 2, so every new request carries it unless a caller overrides it.
     */
    public int state = 2;              // 发布状态
}
