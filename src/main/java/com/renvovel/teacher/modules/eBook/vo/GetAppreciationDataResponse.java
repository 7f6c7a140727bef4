/*
 * Response whose data is a list of AppreciationTaskBean held directly, with no wrapper object,
 * unlike most responses here.
 */
package com.renvovel.teacher.modules.eBook.vo;

import com.renvovel.teacher.base.CallbackBaseResponse;
import com.renvovel.teacher.modules.eBook.bean.AppreciationTaskBean;

import java.util.List;

public class GetAppreciationDataResponse extends CallbackBaseResponse {

    public List<AppreciationTaskBean> data;
}
