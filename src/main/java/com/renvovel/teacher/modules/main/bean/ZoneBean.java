package com.renvovel.teacher.modules.main.bean;

/**
 * One entry of a student's growth archive (学生档案): a note with pictures or a video. admin_id is
 * the uid of the teacher who wrote it, "0" when the student uploaded it to an activity
 * (activity_id, 0 for none). sub_type is the subject, "1" 音乐 / "2" 美术; tag_name the indicator
 * it counts for; create_time is in seconds; img is a comma-separated list of picture URLs (for a
 * video, its cover first).
 */
public class ZoneBean {
    public String admin_id;
    public int activity_id;
    private String id;
    private String contents;
    private String sub_type;
    private String tag_name;
    private String create_time;
    private String img;
    private String video;

    public String getId() {
        return id;
    }

    public String getContents() {
        return contents;
    }

    public String getSub_type() {
        return sub_type;
    }

    public String getTag_name() {
        return tag_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getImg() {
        return img;
    }

    public String getVideo() {
        return video;
    }
}
