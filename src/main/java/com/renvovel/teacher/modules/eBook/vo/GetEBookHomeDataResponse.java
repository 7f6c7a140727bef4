/*
 * Response whose data is a single ApprecitaionAndEbookBean, not a list or wrapper.
 */
package com.renvovel.teacher.modules.eBook.vo;

import com.renvovel.teacher.base.CallbackBaseResponse;
import com.renvovel.teacher.modules.eBook.bean.ApprecitaionAndEbookBean;

public class GetEBookHomeDataResponse extends CallbackBaseResponse {

    public ApprecitaionAndEbookBean data;
}
