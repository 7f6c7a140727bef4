/*
 * Holds a review's analysed questions as a list with one entry per question, each with its
 * content, the correct answer, the student's answer and related fields.
 */
package com.renvovel.teacher.modules.performance.vo.response;

import com.renvovel.teacher.base.CallbackBaseResponse;

import java.util.ArrayList;

/**
 * Questions of a review (one, the wrong ones, or all) with the student's answers.
 */
public class ReviewErrorAnalysisResponse extends CallbackBaseResponse {
    /**
     * Entries keep the order of the reply, which is the order the questions are shown in.
     */
    public ArrayList<ReviewAnalysis> data;

    public static class ReviewAnalysis {
        public String id;
        public String qid;
        public String review_id;
        /**
         * stype and is_favorite are ints; every other field arrives as a string.
         */
        public int stype;
        public String question_type;
        public String content;
        public String detail;
        public String answer;
        public String question_answer;
        public String upload_answer;
        public String answer_parse;
        public String answer_range;
        public String correct;
        public String knowledge_article;
        public String making_explain;
        public String accuracy;
        public String used_time;
        public int is_favorite;
        public String sub_id;
        public String custom_select;
    }
}
