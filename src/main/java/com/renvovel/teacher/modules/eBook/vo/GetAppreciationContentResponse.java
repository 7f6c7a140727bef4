/*
 * Response whose data.data reuses the ListBean type nested in GetAuxiliaryBookDetailResponse, so
 * the content is read as response.data.data.
 */
package com.renvovel.teacher.modules.eBook.vo;

import com.renvovel.teacher.base.CallbackBaseResponse;

public class GetAppreciationContentResponse extends CallbackBaseResponse {

    public AppreciationContent data;

    public class AppreciationContent {

        public GetAuxiliaryBookDetailResponse.DataBean.ListBean data;
    }
}
