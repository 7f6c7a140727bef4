package com.renvovel.teacher.modules.practice.vo.request;

import com.renvovel.teacher.base.BaseRequest;

/**
 * Asks who answered question qid wrongly: type 1 in an exam, 2 in a homework (record_id).
 */
public class WrongAnswerStudentsRequest extends BaseRequest {
    public int type;
    public String record_id;
    public String qid;
}
