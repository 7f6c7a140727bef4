package com.renvovel.teacher.modules.main.bean;

/**
 * One review (复习) a student did: its subject stype ("1" 音乐, "2" 美术, "3" 综合) and the
 * percentage of questions answered right.
 */
public class ReviewRecordBean {
    private String id;
    private String name;
    private String create_time;
    private String avg_accuracy;
    private String stype;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getAvg_accuracy() {
        return avg_accuracy;
    }

    public String getStype() {
        return stype;
    }
}
