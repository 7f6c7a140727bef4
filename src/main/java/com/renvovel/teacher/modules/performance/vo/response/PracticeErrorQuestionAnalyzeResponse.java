package com.renvovel.teacher.modules.performance.vo.response;

import com.renvovel.teacher.base.CallbackBaseResponse;
import com.renvovel.teacher.modules.practice.beans.PracticeBean;

import java.util.ArrayList;

/**
 * The questions of an analysis (one, or the wrongly answered ones) with their answers, in order.
 */
public class PracticeErrorQuestionAnalyzeResponse extends CallbackBaseResponse {
    public ArrayList<PracticeBean> data;
}
