package com.renvovel.teacher.modules.performance.vo.response;

import com.renvovel.teacher.base.CallbackBaseResponse;
import com.renvovel.teacher.modules.practice.beans.PracticeBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * All questions of a test with their answers, grouped by stype then question_type.
 */
public class SimulationAllQuestionAnalyzeResponse extends CallbackBaseResponse {
    public LinkedHashMap<Integer, LinkedHashMap<Integer, ArrayList<PracticeBean>>> data;
}
