/*
 * Paged message query with only a page field, which starts at 1.
 */
package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.BaseRequest;

public class GetInformationMessageRequest extends BaseRequest {
    public int page = 1;
}
