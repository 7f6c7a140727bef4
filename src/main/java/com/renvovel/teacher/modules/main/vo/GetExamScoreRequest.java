/*
 * Exam score query: page starts at 1, keywords starts empty, and room_id stays null until set.
 */
package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.BaseRequest;

/**
 * 获取考试成绩
 */
public class GetExamScoreRequest extends BaseRequest {
    public int id;

    public String keywords = "";

    public int page = 1;
    public String room_id;

}
