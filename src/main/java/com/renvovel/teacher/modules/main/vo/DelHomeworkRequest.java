/*
 * Request carrying the homeworks_id of the homework to delete.
 */
package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.BaseRequest;

public class DelHomeworkRequest extends BaseRequest {
    public int homeworks_id;
}
