/*
 * Holds one page of the teacher's in-school activities: data wraps a list of ListBean rows that
 * are read only through getters. Each row's fields are ints or Strings, which lets the
 * Serializable rows go into a Bundle as they are. A field of a non-serializable type would throw
 * when the Bundle is written.
 */
package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.CallbackBaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 校内活动列表: one page of the teacher's in-school activities.
 */
public class GetHuodongSchoolResponse extends CallbackBaseResponse {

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
         * One activity; handed to the publish and detail screens in a Bundle, so Serializable.
         * Times are in seconds; state 1 draft, 2 published; stype 1 music, 2 art; grades "1,3".
         */
        public static class ListBean implements Serializable {
            private int id;
            private String title;
            private String content;
            /**
             * The image address is kept exactly as received; nothing here checks it or builds it.
             */
            private String img_url;
            private String organizer;
            private String address;
            private String stype;
            /**
             * Comma-separated grade numbers: split(",") on "1,3" gives ["1", "3"].
             */
            private String grades;
            /**
             * Text, not a number: compare it with equals("1") or equals("2") for draft or
             * published.
             */
            private String state;
            /**
             * Seconds held as text. Parse it to a long and multiply by 1000 for millisecond-based
             * APIs such as java.util.Date.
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

            public String getImg_url() {
                return img_url;
            }

            public String getOrganizer() {
                return organizer;
            }

            public String getAddress() {
                return address;
            }

            public String getStype() {
                return stype;
            }

            public String getGrades() {
                return grades;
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
