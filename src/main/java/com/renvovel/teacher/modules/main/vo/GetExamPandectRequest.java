/*
 * Score-overview query that holds only the exam id, which is 0 until set.
 */
package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.BaseRequest;

/**
 * 获取考试成绩总览
 */
public class GetExamPandectRequest extends BaseRequest {
    public int id;
}
