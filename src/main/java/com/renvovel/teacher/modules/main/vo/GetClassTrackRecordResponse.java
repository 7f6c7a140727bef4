/*
 * Response type that adds a single public data field, holding one ClassTrackRecordBean, to what
 * CallbackBaseResponse already provides.
 */
package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.CallbackBaseResponse;
import com.renvovel.teacher.modules.main.bean.ClassTrackRecordBean;

public class GetClassTrackRecordResponse extends CallbackBaseResponse {
    public ClassTrackRecordBean data;
}
