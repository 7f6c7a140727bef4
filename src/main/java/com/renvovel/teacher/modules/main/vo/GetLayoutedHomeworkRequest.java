/*
 * Paged query by homework name: page starts at 1, keyword and date start empty, and the int
 * filters start at 0.
 */
package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.BaseRequest;

/**
 * 根据作业名获取作业列表
 */
public class GetLayoutedHomeworkRequest extends BaseRequest {

    public String keyword = "";
    public int page = 1;
    public int year;
    public int stage;
    public int type;
    public int homeworks_id;
    public String date = "";
}
