/*
 * Request naming one record by int record_id, which is 0 until set.
 */
package com.renvovel.teacher.modules.eBook.vo;

import com.renvovel.teacher.base.BaseRequest;

public class GetAppreciationPandectRequest extends BaseRequest {

    public int record_id;
}
