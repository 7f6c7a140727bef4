package com.renvovel.teacher.modules.performance.vo.response;

import com.renvovel.teacher.base.CallbackBaseResponse;
import com.renvovel.teacher.modules.performance.beans.PracticeAnalysisBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * A practice record (URLs.GETPRACTICERESULT): accuracy, time, evaluation and its questions grouped
 * by question_type only.
 */
public class LoadPracticeRecordResponse extends CallbackBaseResponse {
    public Data data = new Data();

    public static class Data {
        public String used_time;
        public String practice_accuracy;
        public String analytical;
        public LinkedHashMap<Integer, ArrayList<PracticeAnalysisBean>> questions = new LinkedHashMap<>();
    }
}
