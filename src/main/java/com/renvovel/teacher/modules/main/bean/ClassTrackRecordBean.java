/*
 * Carries a class's track-record scores as public fields: a message, the average score, one
 * TrackRecordBean per student and the teacher's rooms. Each student's score breaks down into a
 * three-level tree of ScoreDetail categories, ChildDetail subcategories and DownChild leaves.
 * Every level has a category name, its own score and a full score, all held as strings. Only
 * ChildDetail adds view state, the isShow flag, which starts false.
 */
package com.renvovel.teacher.modules.main.bean;

import com.renvovel.teacher.modules.login.beans.RoomBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ClassTrackRecordBean {
    public String msg;

    public String avg_score;

    public List<TrackRecordBean> student_list;
    public List<RoomBean> teacher_rooms;

    /**
     * A non-static inner class, so building one with new needs an enclosing ClassTrackRecordBean;
     * my_total_score and full_score are strings and must be parsed before any comparison.
     */
    public class TrackRecordBean {
        public String full_score;
        public String student_no;//学号，
        public String id;//id，
        public String name;//姓名，
        public String my_total_score;//我的成绩
        /**
         * Declared as ArrayList, not List, so any assignment must supply an ArrayList.
         */
        public ArrayList<ScoreDetail> detail;//明细，

        public static class ScoreDetail implements Serializable {
            public String cat_name;//类别名称
            public String my_score;
            public String full_score;//满分
            /**
             * getChildren returns this same list object, not a copy, so edits made through it
             * change the bean.
             */
            public List<ChildDetail> children;

            public String getCat_name() {
                return cat_name;
            }

            public void setCat_name(String cat_name) {
                this.cat_name = cat_name;
            }

            public String getMy_score() {
                return my_score;
            }

            public void setMy_score(String my_score) {
                this.my_score = my_score;
            }

            public String getFull_score() {
                return full_score;
            }

            public void setFull_score(String full_score) {
                this.full_score = full_score;
            }

            public List<ChildDetail> getChildren() {
                return children;
            }

            public void setChildren(List<ChildDetail> children) {
                this.children = children;
            }

            /**
             * An inner class of ScoreDetail, so serializing a ChildDetail also writes its
             * enclosing ScoreDetail through the hidden outer reference; this works because
             * ScoreDetail is Serializable.
             */
            public class ChildDetail implements Serializable {
                public String cat_name;
                public String my_score;
                public String full_score;
                public List<DownChild> children;
                /**
                 * Not a score value; a per-item show flag that is false until setShow changes it.
                 */
                public boolean isShow = false;

                public String getCat_name() {
                    return cat_name;
                }

                public void setCat_name(String cat_name) {
                    this.cat_name = cat_name;
                }

                public String getMy_score() {
                    return my_score;
                }

                public void setMy_score(String my_score) {
                    this.my_score = my_score;
                }

                public String getFull_score() {
                    return full_score;
                }

                public void setFull_score(String full_score) {
                    this.full_score = full_score;
                }

                public List<DownChild> getChildren() {
                    return children;
                }

                public void setChildren(List<DownChild> children) {
                    this.children = children;
                }


                /**
                 * Leaf of the score tree, with no children; as an inner class it keeps a reference
                 * to its enclosing ChildDetail, which is serialized along with it.
                 */
                public class DownChild implements Serializable {
                    public String cat_name;
                    public String my_score;
                    public String full_score;

                    public String getCat_name() {
                        return cat_name;
                    }

                    public void setCat_name(String cat_name) {
                        this.cat_name = cat_name;
                    }

                    public String getMy_score() {
                        return my_score;
                    }

                    public void setMy_score(String my_score) {
                        this.my_score = my_score;
                    }

                    public String getFull_score() {
                        return full_score;
                    }

                    public void setFull_score(String full_score) {
                        this.full_score = full_score;
                    }
                }

                /**
                 * The field and its getter share the name isShow, but the setter is setShow, so
                 * bean tools that pair accessors by name see a property called show.
                 */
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
