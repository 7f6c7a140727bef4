/*
 * Paper-library list query whose int filters all start at 0 and whose keyword starts as an empty
 * string, not null.
 */
package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.BaseRequest;

/**
 * 获取卷库列表
 */
public class GetExamLibraryRequest extends BaseRequest {

    public int paper_range;

    public int paper_range_art;

    public int type;

    public int stype;

    public String keyword = "";

    public int last_id;

    public int grade;

    public int semester;
}
