/*
 * Paged request for review records, filtered by time and two student ids.
 */
package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.BaseRequest;

public class ReviewRecordRequest extends BaseRequest {

    public int page;
    public int time;
    public int student_id;
    public int m_student_id;

    /**
     * Starts paging at 1; the other fields stay 0.
     */
    public ReviewRecordRequest() {
        super();
        page = 1;
    }
}
