/*
 * Request for an activity's student name list, one page at a time.
 */
package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.BaseRequest;

public class GetActivityStudentNameListRequest extends BaseRequest {
    public int activity_id;//活动id
    public int page;
}
