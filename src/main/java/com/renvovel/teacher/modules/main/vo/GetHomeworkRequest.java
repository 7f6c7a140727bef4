/*
 * Homework list query: both paper ranges and last_id start at 0, keyword starts empty, and year is
 * an int here.
 */
package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.BaseRequest;

/**
 * 获取作业
 */
public class GetHomeworkRequest extends BaseRequest {
    public int paper_range = 0;
    public int paper_range_art = 0;
    public int stype;
    public int status;
    public String keyword = "";
    public int last_id = 0;
    public int year;
    public int semester;
}
