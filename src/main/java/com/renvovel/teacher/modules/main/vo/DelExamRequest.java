/*
 * Request carrying the id of the exam to delete.
 */
package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.BaseRequest;

public class DelExamRequest extends BaseRequest {
    public int id;
}
