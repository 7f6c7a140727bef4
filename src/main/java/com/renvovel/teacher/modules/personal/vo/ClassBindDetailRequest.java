/*
 * Request body for class binding detail, identifying the class by an integer room_id.
 */
package com.renvovel.teacher.modules.personal.vo;

import com.renvovel.teacher.base.BaseRequest;

public class ClassBindDetailRequest extends BaseRequest {
    public int room_id;
}
