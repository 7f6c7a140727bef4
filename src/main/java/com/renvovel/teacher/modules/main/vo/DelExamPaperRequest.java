/*
 * Request carrying the paper_id of the exam paper to delete.
 */
package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.BaseRequest;

public class DelExamPaperRequest extends BaseRequest {
    public int paper_id;
}
