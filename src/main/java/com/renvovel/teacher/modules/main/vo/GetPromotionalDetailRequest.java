/*
 * The only constructor takes id, so every instance is built with one.
 */
package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.BaseRequest;

public class GetPromotionalDetailRequest extends BaseRequest {
    public int id;

    public GetPromotionalDetailRequest(int id) {
        this.id=id;
    }
}
