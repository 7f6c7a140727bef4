/*
 * Two int parameters, type and paper_id, both 0 unless the caller sets them.
 */
package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.BaseRequest;

/**
 * 获取考试题库信息
 */
public class GetExamLibraryInfoRequest extends BaseRequest {
    public int type;

    public int paper_id;
}
