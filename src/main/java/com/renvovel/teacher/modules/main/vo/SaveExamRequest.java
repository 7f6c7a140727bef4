package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.BaseRequest;

/**
 * 保存试卷: the questions (question_ids, comma separated, in order) an own paper keeps after its
 * preview.
 */
public class SaveExamRequest extends BaseRequest {
    public String paper_id;
    public String question_ids;
}
