package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.BaseRequest;

/**
 * 保存练习: the questions (question_ids, comma separated, in order) a homework keeps after its
 * preview.
 */
public class SaveHomeworkRequest extends BaseRequest {
    public String homeworks_id;
    public String question_ids;
}
