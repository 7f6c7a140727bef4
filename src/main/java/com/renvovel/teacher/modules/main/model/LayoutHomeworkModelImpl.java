/*
 * Submits a LayoutHomeworkRequest to URLs.LAYOUTHOMEWORK via the inherited get helper rather than
 * post; the caller's TransactionListener receives the outcome since the method returns nothing.
 */
package com.renvovel.teacher.modules.main.model;

import com.renvovel.teacher.base.BaseModel;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.common.net.URLs;
import com.renvovel.teacher.modules.main.vo.LayoutHomeworkRequest;

/**
 * @ClassName: LayoutHomeworkModelImpl
 */
public class LayoutHomeworkModelImpl extends BaseModel {
    public void layoutHomeworkData(final LayoutHomeworkRequest mWebRequest, final TransactionListener listener){
        get(URLs.LAYOUTHOMEWORK, mWebRequest, listener);
    }
}
