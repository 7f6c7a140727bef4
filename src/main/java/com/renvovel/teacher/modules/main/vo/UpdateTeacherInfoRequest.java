/*
 * Request built only from an avatar string, which the sole constructor stores; there is no
 * no-argument constructor.
 */
package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.BaseRequest;

public class UpdateTeacherInfoRequest extends BaseRequest {
    public UpdateTeacherInfoRequest(String avatar) {
        this.avatar = avatar;
    }

    public String avatar;
}
