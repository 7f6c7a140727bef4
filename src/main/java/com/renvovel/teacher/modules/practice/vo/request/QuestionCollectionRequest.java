package com.renvovel.teacher.modules.practice.vo.request;

import com.renvovel.teacher.base.BaseRequest;

/**
 * The question to add to, or take out of, the teacher's collection (收藏).
 */
public class QuestionCollectionRequest extends BaseRequest {
    public String qid;
}
