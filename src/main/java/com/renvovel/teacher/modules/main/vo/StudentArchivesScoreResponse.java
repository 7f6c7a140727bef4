/*
 * Maps a student's academic archive reply into two parallel trees keyed by subject. score_list and
 * score_record each hold a music branch under the JSON key "1" and an art branch under "2".
 * @SerializedName maps these keys onto fields whose names begin with _$, because a Java identifier
 * cannot start with a digit. The list branch carries each semester's total plus a recursive
 * DetailBean tree, while the record branch carries only the totals. Every class here implements
 * Serializable, so the whole reply can be put in a Bundle.
 */
package com.renvovel.teacher.modules.main.vo;

import com.google.gson.annotations.SerializedName;
import com.renvovel.teacher.base.CallbackBaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * A student's academic records (学业档案) by subject, "1" 音乐 and "2" 美术: score_list holds each
 * semester's total with its score tree, score_record the totals in time order (the trend).
 */
public class StudentArchivesScoreResponse extends CallbackBaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * The current semester, 1 上 or 2 下.
         */
        private int semester;
        /**
         * Semester scores with their breakdown, per subject: read get_$1 for music and get_$2 for
         * art.
         */
        private ScoreListBeanXX score_list;
        /**
         * Per-subject totals in time order for the trend line, keyed the same way as score_list.
         */
        private ScoreRecordBeanXX score_record;

        public int getSemester() {
            return semester;
        }

        public ScoreListBeanXX getScore_list() {
            return score_list;
        }

        public ScoreRecordBeanXX getScore_record() {
            return score_record;
        }

        public static class ScoreListBeanXX implements Serializable {
            /**
             * Maps the JSON key "1" (音乐) to _$1. Without the annotation Gson would look for a key
             * named "_$1" and leave this field null.
             */
            @SerializedName("1")
            private _$1Bean _$1;
            /**
             * The key "2" (美术) uses the same _$1Bean type, so both subjects share one structure.
             */
            @SerializedName("2")
            private _$1Bean _$2;

            public _$1Bean get_$1() {
                return _$1;
            }

            public _$1Bean get_$2() {
                return _$2;
            }

            public static class _$1Bean implements Serializable {
                private List<ScoreListBean> score_list;

                public List<ScoreListBean> getScore_list() {
                    return score_list;
                }

                /**
                 * One semester of a grade: the total and the score tree (my_score "" = 未打分).
                 */
                public static class ScoreListBean implements Serializable {
                    /**
                     * grade together with semester locates an entry: grade 3 with semester 2 is
                     * the 下 term of grade 3.
                     */
                    private int grade;
                    private int semester;
                    /**
                     * Totals arrive as text and must be parsed before charting or comparing:
                     * Float.parseFloat("85") / Float.parseFloat("100") gives 0.85.
                     */
                    private String my_total_score;
                    private String full_score;
                    /**
                     * The top nodes of the score tree; each node may hold children of the same
                     * type, to any depth.
                     */
                    private List<DetailBean> detail;

                    public int getGrade() {
                        return grade;
                    }

                    public int getSemester() {
                        return semester;
                    }

                    public String getMy_total_score() {
                        return my_total_score;
                    }

                    public String getFull_score() {
                        return full_score;
                    }

                    public List<DetailBean> getDetail() {
                        return detail;
                    }

                    public static class DetailBean implements Serializable {
                        private String cat_name;
                        /**
                         * Float.parseFloat("") throws NumberFormatException, so test isEmpty()
                         * before parsing this value.
                         */
                        private String my_score;
                        private String full_score;
                        /**
                         * Same type as the parent, so code walking the tree recurses, and a null
                         * or empty list marks a leaf.
                         */
                        private List<DetailBean> children;
                        /**
                         * The only field with a setter, so screens can flip it after parsing. It
                         * stays false unless the reply or setShow sets it.
                         */
                        private boolean isShow;

                        public String getCat_name() {
                            return cat_name;
                        }

                        public String getMy_score() {
                            return my_score;
                        }

                        public String getFull_score() {
                            return full_score;
                        }

                        public List<DetailBean> getChildren() {
                            return children;
                        }

                        public boolean isShow() {
                            return isShow;
                        }

                        public void setShow(boolean show) {
                            isShow = show;
                        }
                    }
                }
            }
        }

        /**
         * Mirrors ScoreListBeanXX, with "1" and "2" mapped the same way, but its entries carry
         * only totals and no detail tree.
         */
        public static class ScoreRecordBeanXX implements Serializable {
            @SerializedName("1")
            private _$1BeanX _$1;
            @SerializedName("2")
            private _$1BeanX _$2;

            public _$1BeanX get_$1() {
                return _$1;
            }

            public _$1BeanX get_$2() {
                return _$2;
            }

            public static class _$1BeanX implements Serializable {
                private List<ScoreRecordBean> score_record;

                public List<ScoreRecordBean> getScore_record() {
                    return score_record;
                }

                /**
                 * One semester's total, for the trend line.
                 */
                public static class ScoreRecordBean implements Serializable {
                    /**
                     * Uses the same grade and semester pairing as ScoreListBean, so a trend point
                     * can be matched to its detailed entry.
                     */
                    private int grade;
                    private int semester;
                    private String my_total_score;
                    private String full_score;

                    public int getGrade() {
                        return grade;
                    }

                    public int getSemester() {
                        return semester;
                    }

                    public String getMy_total_score() {
                        return my_total_score;
                    }

                    public String getFull_score() {
                        return full_score;
                    }
                }
            }
        }
    }
}
