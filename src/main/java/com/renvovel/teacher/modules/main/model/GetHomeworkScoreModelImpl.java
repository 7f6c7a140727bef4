/*
 * Passes a GetHomeworkScoreRequest and URLs.GETHOMEWORKSCORE to the inherited get helper and
 * forwards the listener as given.
 */
package com.renvovel.teacher.modules.main.model;

import com.renvovel.teacher.base.BaseModel;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.common.net.URLs;
import com.renvovel.teacher.modules.main.vo.GetHomeworkScoreRequest;

public class GetHomeworkScoreModelImpl extends BaseModel {

    /**
     * Makes a single call and keeps no state, so repeated calls are independent in this class.
     */
    public void getHomeworkScoreData(GetHomeworkScoreRequest request, TransactionListener listener) {
        get(URLs.GETHOMEWORKSCORE, request, listener);
    }
}
