package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.CallbackBaseResponse;

import java.util.List;

/**
 * 学生上传内容: one student's uploads to an activity, one page.
 */
public class StudentUploadResponse extends CallbackBaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One upload: id is the activity_student_id that passing or failing it sends. state "1"
         * waits for review, "2" passed, "3" not passed. A video upload has video_url and its cover
         * as the first of image_list; score_limit and level_info are null when the activity has none.
         */
        public static class ListBean {
            private int id;
            private String student_name;
            private String remark;
            private List<String> image_list;
            private String video_url;
            private String state;
            private String score;
            private String create_time;
            private ScoreLimitBean score_limit;
            private LevelInfoBean level_info;

            public int getId() {
                return id;
            }

            public String getStudent_name() {
                return student_name;
            }

            public String getRemark() {
                return remark;
            }

            public List<String> getImage_list() {
                return image_list;
            }

            public String getVideo_url() {
                return video_url;
            }

            public String getState() {
                return state;
            }

            public String getScore() {
                return score;
            }

            public String getCreate_time() {
                return create_time;
            }

            public ScoreLimitBean getScore_limit() {
                return score_limit;
            }

            public LevelInfoBean getLevel_info() {
                return level_info;
            }
        }

        /**
         * The score a pass gives at first, and its bounds.
         */
        public static class ScoreLimitBean {
            private double def;
            private double min;
            private double max;

            public double getDef() {
                return def;
            }

            public double getMin() {
                return min;
            }

            public double getMax() {
                return max;
            }
        }

        /**
         * A competition's award: level country/province/city/area/school, prize "1".."3", its score.
         */
        public static class LevelInfoBean {
            private String level;
            private String prize;
            private String score;

            public String getLevel() {
                return level;
            }

            public String getPrize() {
                return prize;
            }

            public String getScore() {
                return score;
            }
        }
    }
}
