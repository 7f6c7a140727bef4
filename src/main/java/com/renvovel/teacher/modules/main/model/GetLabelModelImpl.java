/*
 * Hands a GrowLabelRequest to the inherited get helper, targeting URLs.getArchivesFilterTag, and
 * forwards the listener unchanged.
 */
package com.renvovel.teacher.modules.main.model;

import com.renvovel.teacher.base.BaseModel;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.common.net.URLs;
import com.renvovel.teacher.modules.main.vo.GrowLabelRequest;

public class GetLabelModelImpl extends BaseModel {

    /**
     * Passes everything straight through; nothing is validated here.
     */
    public void getLabel(GrowLabelRequest request, TransactionListener listener) {
        get(URLs.getArchivesFilterTag,request,listener);
    }

}
