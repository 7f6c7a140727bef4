/*
 * Request naming an evaluation; its only constructor sets evaluation_id.
 */
package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.BaseRequest;

public class DelArchivesRequest extends BaseRequest {
    public DelArchivesRequest(int id) {
        this.evaluation_id = id;
    }

    public int evaluation_id;
}
