/*
 * Request carrying the system message ids to delete as one string.
 */
package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.BaseRequest;

public class DelSystemMessageRequest extends BaseRequest {
    public String ids;
}
