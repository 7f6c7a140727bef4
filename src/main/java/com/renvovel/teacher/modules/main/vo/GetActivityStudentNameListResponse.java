/*
 * Holds one page of an in-school activity's participants. data wraps a list of rows, and each row
 * ties a student to the activity and to a review state. Nothing in these classes sets the fields
 * after parsing; they are only read through getters.
 */
package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.CallbackBaseResponse;

import java.util.List;

/**
 * 校内活动参与名单: the students who uploaded to an in-school activity, one page.
 */
public class GetActivityStudentNameListResponse extends CallbackBaseResponse {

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
         * state: "1" an upload waits for review, "2" passed, else not passed.
         */
        public static class ListBean {
            /**
             * The in-school activity's id as an int. The out-of-school list keeps the same slot
             * under activity_outside_id.
             */
            private int activity_school_id;
            private int student_id;
            private String student_name;
            /**
             * This is a String, so tests must use equals("1"), not ==, which compares references.
             */
            private String state;

            public int getActivity_school_id() {
                return activity_school_id;
            }

            public int getStudent_id() {
                return student_id;
            }

            public String getStudent_name() {
                return student_name;
            }

            public String getState() {
                return state;
            }
        }
    }
}
