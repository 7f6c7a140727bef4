package com.renvovel.teacher.modules.main.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 艺术活动 (an art promotion activity) as the activity list, the create reply and the detail reply
 * hold it. Times are seconds since 1970 (numbers, so they can be scaled to milliseconds and handed
 * to the date pickers).
 */
public class ArtActivityBean implements Serializable {

    public int id;
    public int uid;                 // 发起老师
    public String title;
    public String content;
    public String organizer;        // 发起单位
    public String address;
    public int stype;               // 1 音乐 2 美术
    public int tag;                 // 9 学校活动, else 班级活动
    public int otype;               // 1 学校发起 (参与学校)
    public int level;               // 0 none, 1 国家级 2 省级 3 市级 4 区级
    public String img_url;
    public long stime;
    public long etime;
    public long evaluation_upload_etime;
    public long create_time;
    public int state;               // 1 未发布 2 已发布
    public int stage;               // 1 未开始 2 进行中 3 已结束
    public List<String> room_ids;
    public List<String> room_names; // 参与班级 (学校)
    public List<GradesBean> grades; // 年级指标

    public static class GradesBean implements Serializable {
        public String grade;
        public List<TagsBean> tags; // the indicator path, first level first

        public String getGrade() {
            return grade;
        }

        public List<TagsBean> getTags() {
            return tags;
        }

        public static class TagsBean implements Serializable {
            public String tag_id;
            public String tag_name;

            public String getTag_id() {
                return tag_id;
            }

            public String getTag_name() {
                return tag_name;
            }
        }
    }
}
