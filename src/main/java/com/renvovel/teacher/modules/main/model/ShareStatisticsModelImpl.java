/*
 * Sends a ShareStatisticsRequest to URLs.shareStatistics by passing it and the listener to
 * BaseModel's get; callers that need the server reply must read it in the listener's callbacks.
 */
package com.renvovel.teacher.modules.main.model;

import com.renvovel.teacher.base.BaseModel;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.common.net.URLs;
import com.renvovel.teacher.modules.main.vo.ShareStatisticsRequest;

/**
 * @ClassName: ShareStatisticsModelImpl
 */
public class ShareStatisticsModelImpl extends BaseModel {

    public void shareStatistics(final ShareStatisticsRequest mWebRequest, final TransactionListener listener) {
        get(URLs.shareStatistics, mWebRequest, listener);
    }

}
