/*
 * Response whose data wraps a ReviewRecordBean list in the inner ReviewRecord. Being non-static,
 * each ReviewRecord belongs to an enclosing response.
 */
package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.CallbackBaseResponse;
import com.renvovel.teacher.modules.main.bean.ReviewRecordBean;

import java.util.List;

public class ReviewRecordResponse extends CallbackBaseResponse {

    public ReviewRecord data;

    public class ReviewRecord {
        public List<ReviewRecordBean> list;
    }


}
