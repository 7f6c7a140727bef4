/*
 * Calls URLs.selfExamAnalysis with a SelfExamAnalysisRequest through the inherited get; the method
 * name testResultAnalyze differs from the endpoint name, and results come back only via the
 * listener.
 */
package com.renvovel.teacher.modules.main.model;

import com.renvovel.teacher.base.BaseModel;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.common.net.URLs;
import com.renvovel.teacher.modules.main.vo.SelfExamAnalysisRequest;

/**
 * @ClassName: SelfExamAnalysisModelImpl
 */
public class SelfExamAnalysisModelImpl extends BaseModel {
    public void testResultAnalyze(final SelfExamAnalysisRequest mWebRequest, final TransactionListener listener){
        get(URLs.selfExamAnalysis, mWebRequest, listener);
    }
}
