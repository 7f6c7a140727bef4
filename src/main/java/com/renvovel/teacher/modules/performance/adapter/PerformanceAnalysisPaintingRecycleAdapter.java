package com.renvovel.teacher.modules.performance.adapter;

import android.content.Context;

import com.renvovel.teacher.modules.performance.beans.PracticeAnalysisBean;
import com.renvovel.teacher.utils.StringUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * The painting (美术) part of an answer sheet; its cells are numbered after the music part's
 * (setStartIndex).
 */
public class PerformanceAnalysisPaintingRecycleAdapter extends PerformanceAnalysisRecycleAdapter {

    public PerformanceAnalysisPaintingRecycleAdapter(int type, Context context, LinkedHashMap<Integer, ArrayList<PracticeAnalysisBean>> data) {
        super(type, context, data);
    }

    @Override
    protected String getTypeName(int questionType) {
        return StringUtils.getPaintingTestName(questionType);
    }
}
