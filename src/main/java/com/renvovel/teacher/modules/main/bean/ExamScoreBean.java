/*
 * Holds an exam's score list: room_arr names the classes as id and name pairs, and list gives one
 * StudentScore per student. Every StudentScore field is a string, including the state code and the
 * separate art and music scores.
 */
package com.renvovel.teacher.modules.main.bean;

import java.util.List;

public class ExamScoreBean {
    /**
     * room_arr : [{"id":173,"name":"2015级5班"},{"id":176,"name":"2015级6班"}]
     * list : [{"score":"69.00","student_no":"","student_id":1,"state":1,"name":""},{"score":"0.00","student_no":"","student_id":"","state":0,"name":""}]
     */

    public List<ExamClass>   room_arr;
    public List<StudentScore> list;

    public static class ExamClass {

        /**
         * id : 173
         * name : 2015级5班
         */

        public String id;
        public String name;

    }

    /**
     * A non-static inner class, unlike ExamClass, so a StudentScore built with new needs an
     * enclosing ExamScoreBean.
     */
    public class StudentScore {

        /**
         * score : 69.00
         * student_no :
         * student_id : 1
         * state : 1
         * name :
         */

        public String score;
        public String student_no;
        public String student_id;
        public String name;
        public String room_name;
        public String online_state;
        public String offline_state;
        public String state;// 0未参与 1已参与 2未阅卷
        public String art_score;
        public String music_score;

    }
}
