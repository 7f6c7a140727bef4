/*
 * Holds a student's review summary, with its questions grouped in a map keyed by question_type and
 * listed in insertion order.
 */
package com.renvovel.teacher.modules.performance.vo.response;

import com.renvovel.teacher.base.CallbackBaseResponse;
import com.renvovel.teacher.modules.performance.beans.ReviewAnanlysisBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * A student's review result: accuracy, time, evaluation and its questions grouped by question_type.
 */
public class GetReviewResultResponse extends CallbackBaseResponse {
    public Data data;

    public static class Data implements Serializable {
        public String review_accuracy;
        public String used_time;
        public String analytical;
        public String add_gold_num;
        public int is_limit;
        /**
         * LinkedHashMap keeps the groups in the order they were put in, so they are shown in the
         * order they are read.
         */
        public LinkedHashMap<Integer, ArrayList<ReviewAnanlysisBean>> questions;
    }
}
