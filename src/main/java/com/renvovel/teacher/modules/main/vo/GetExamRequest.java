/*
 * Exam list query: page starts at 1, keyword starts empty, and the other int filters start at 0.
 */
package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.BaseRequest;

/**
 * 获取考试
 */
public class GetExamRequest extends BaseRequest {
    public int paper_range = 0;
    public String keyword = "";
    public int page = 1;
    public int category;
    public int source;
    public int grade;

    public int day;
}
