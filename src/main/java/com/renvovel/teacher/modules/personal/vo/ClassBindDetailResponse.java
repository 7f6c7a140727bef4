/*
 * Response for class binding detail, carrying its payload as a list of UseRateBean entries.
 */
package com.renvovel.teacher.modules.personal.vo;

import com.renvovel.teacher.base.BaseResponse;
import com.renvovel.teacher.modules.personal.bean.UseRateBean;

import java.util.List;

public class ClassBindDetailResponse extends BaseResponse {
    public List<UseRateBean> data;    //绑定率数组
}
