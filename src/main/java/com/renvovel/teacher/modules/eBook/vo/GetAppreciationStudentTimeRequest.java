/*
 * Paged request for one record: page starts at 1 and keyword starts empty.
 */
package com.renvovel.teacher.modules.eBook.vo;

import com.renvovel.teacher.base.BaseRequest;

public class GetAppreciationStudentTimeRequest extends BaseRequest {

    public int record_id;
    public int page = 1;

    public String keyword = "";
}
