package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.BaseRequest;

/**
 * 添加题目: one more question of a type (stype 1 music, 2 art; question_type) for the composed set
 * of a homework (type 1, homeworks_id) or a paper (type 2, paper_id), other than the questions
 * already in it (question_ids, comma separated).
 */
public class AddPracticeRequest extends BaseRequest {
    public int type;
    public String homeworks_id;
    public String paper_id;
    public int stype;
    public int question_type;
    public String question_ids;
}
