/*
 * Retrieves scores from URLs.getStudentArchivesScore2, passing the GetStudentArchivesRequest and
 * listener through to BaseModel's get; the listener alone carries the response or failure back to
 * the caller.
 */
package com.renvovel.teacher.modules.main.model;

import com.renvovel.teacher.base.BaseModel;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.common.net.URLs;
import com.renvovel.teacher.modules.main.vo.GetStudentArchivesRequest;

/**
 * @ClassName: GetStudentArchivesScoreModelImpl
 */
public class GetStudentArchivesScoreModelImpl extends BaseModel {

    public void getStudentArchivesScore(final GetStudentArchivesRequest mWebRequest, final TransactionListener listener) {
        get(URLs.getStudentArchivesScore2, mWebRequest, listener);
    }
}
