/*
 * Response carrying the resulting activity as an ArtActivityBean in data.
 */
package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.CallbackBaseResponse;
import com.renvovel.teacher.modules.main.bean.ArtActivityBean;

public class CreatPromotionalResponse extends CallbackBaseResponse {

    public ArtActivityBean data;
}
