/*
 * Request holding one textbook_id; the no-argument constructor leaves it at 0, and the other
 * constructor sets it.
 */
package com.renvovel.teacher.modules.eBook.vo;

import com.renvovel.teacher.base.BaseRequest;

public class GetEBookDetailRequest extends BaseRequest {
    public GetEBookDetailRequest() {
    }

    public GetEBookDetailRequest(int textbook_id) {
        this.textbook_id = textbook_id;
    }

    public int textbook_id;




}
