/*
 * Request with one String item_id, while NotifStudentAppreciationRequest keeps item_id as an int.
 */
package com.renvovel.teacher.modules.eBook.vo;

import com.renvovel.teacher.base.BaseRequest;

public class CheckAppreciationRequest extends BaseRequest {

    public String item_id;
}
