/*
 * Sends a PublishHuodongRequest to URLs.saveActivity using BaseModel's post instead of get; the
 * caller learns the result only from the TransactionListener.
 */
package com.renvovel.teacher.modules.main.model;

import com.renvovel.teacher.base.BaseModel;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.common.net.URLs;
import com.renvovel.teacher.modules.main.vo.PublishHuodongRequest;

/**
 * @ClassName: SaveActivityModelImpl
 */
public class SaveActivityModelImpl extends BaseModel {
    public void saveActivity(final PublishHuodongRequest mWebRequest, final TransactionListener listener){
        post(URLs.saveActivity, mWebRequest,listener);
    }
}
