/*
 * Response whose EBookBean list is read as response.data.list through a non-static inner class
 * tied to the response.
 */
package com.renvovel.teacher.modules.eBook.vo;

import com.renvovel.teacher.base.CallbackBaseResponse;
import com.renvovel.teacher.modules.eBook.bean.EBookBean;

import java.util.List;

public class GetEBookDataResponse extends CallbackBaseResponse {

    public EBookData data;

    public class EBookData {
        public List<EBookBean> list;
    }
}
