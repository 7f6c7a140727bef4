/*
 * Promotional list response whose data is the ArtActivityBean list itself, with no wrapper.
 */
package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.CallbackBaseResponse;
import com.renvovel.teacher.modules.main.bean.ArtActivityBean;

import java.util.List;

public class GetPromotionalResponse extends CallbackBaseResponse {
    public List<ArtActivityBean> data;
}
