/*
 * Promotional list query: page starts at 1 and every other filter starts at 0.
 */
package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.BaseRequest;

public class GetPromotionalRequest extends BaseRequest {
    public int page = 1;
    public int stype;
    public int state;
    public int stage;
    public int tag_id;
}
