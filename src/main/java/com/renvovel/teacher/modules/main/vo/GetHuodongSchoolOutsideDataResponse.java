/*
 * Holds one page of out-of-school activities: data wraps a list of ListBean rows that are read
 * only through getters. Every row field is an int or a String. That lets a Serializable row go
 * into a Bundle as it is. A field of a non-serializable type would make writing the Bundle fail at
 * runtime.
 */
package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.CallbackBaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 校外活动列表: one page of the school's out-of-school activities of a category (1 校外学习, 2 艺术特长).
 */
public class GetHuodongSchoolOutsideDataResponse extends CallbackBaseResponse {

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
         * One activity, handed to the detail screen in a Bundle. field is its evaluation item
         * ("9_1" an art competition); times in seconds.
         */
        public static class ListBean implements Serializable {
            /**
             * Only the id is numeric; every other value, the times included, arrives as a String.
             */
            private int id;
            private String title;
            private String content;
            private String stype;
            /**
             * This is a String id, so checks against "9_1" need equals rather than ==.
             */
            private String field;
            private String state;
            /**
             * Seconds held as text. Parse it to a long and multiply by 1000 before building a
             * java.util.Date, which counts milliseconds.
             */
            private String start_time;
            private String end_time;
            private String create_time;
            private String update_time;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getStype() {
                return stype;
            }

            public String getField() {
                return field;
            }

            public String getState() {
                return state;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getUpdate_time() {
                return update_time;
            }
        }
    }
}
