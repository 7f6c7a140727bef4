/*
 * Request for class usage detail, naming the class by integer room_id and giving time as a string.
 */
package com.renvovel.teacher.modules.personal.vo;

import com.renvovel.teacher.base.BaseRequest;

public class ClassUseDetailRequest extends BaseRequest {
    public String time;
    public int room_id;
}
