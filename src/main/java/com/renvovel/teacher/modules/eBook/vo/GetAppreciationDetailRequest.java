/*
 * Request naming one record by int record_id, which stays 0 if left unset.
 */
package com.renvovel.teacher.modules.eBook.vo;

import com.renvovel.teacher.base.BaseRequest;

public class GetAppreciationDetailRequest extends BaseRequest {

    public int record_id;
}
