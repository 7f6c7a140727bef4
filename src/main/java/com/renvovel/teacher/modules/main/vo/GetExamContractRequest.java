package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.BaseRequest;

/**
 * 获取考试册
 */
public class GetExamContractRequest extends BaseRequest {
    /**
     * id defaults to 0, and stype stays on the exam type unless changed.
     */
    public int id;

    /**
     * 类型：1 作品 2 语音 3 考试
     */
    public int stype=3;
}
