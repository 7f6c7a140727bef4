/*
 * Filter request for a paged list; page starts at 1, and stage and year default to 0.
 */
package com.renvovel.teacher.modules.eBook.vo;

import com.renvovel.teacher.base.BaseRequest;

public class GetAppreciationDataRequest extends BaseRequest {
    public String date = "";

    public int stage;

    public int year;

    public int page = 1;

    public String keyword = "";
}
