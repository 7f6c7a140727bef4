/*
 * Request naming one record by its int record_id, which defaults to 0.
 */
package com.renvovel.teacher.modules.eBook.vo;

import com.renvovel.teacher.base.BaseRequest;

public class GetAppreciationContentRequest extends BaseRequest {

    public int record_id;
}
