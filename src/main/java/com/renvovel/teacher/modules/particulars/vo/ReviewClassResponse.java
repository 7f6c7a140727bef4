package com.renvovel.teacher.modules.particulars.vo;

import com.renvovel.teacher.base.CallbackBaseResponse;

import java.util.List;

/**
 * The teacher's classes with their students' self-tests (type 1) or reviews (type 2) in the time
 * range: how many students took part and how many times in all.
 */
public class ReviewClassResponse extends CallbackBaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String room_id;
        /**
         * The class's name with its grade, e.g. 七年级1班.
         */
        private String grade;
        private int student_num;
        private int join_num;
        private int num;

        public String getRoom_id() {
            return room_id;
        }

        public String getGrade() {
            return grade;
        }

        public int getStudent_num() {
            return student_num;
        }

        public int getJoin_num() {
            return join_num;
        }

        public int getNum() {
            return num;
        }
    }
}
