/*
 * Holds one ArtActivityBean in data, the same element type the promotional list returns.
 */
package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.CallbackBaseResponse;
import com.renvovel.teacher.modules.main.bean.ArtActivityBean;

public class GetPromotionalDetailResponse extends CallbackBaseResponse {
    public ArtActivityBean data;
}
