/*
 * Response whose list of AppreciationStudentTimeBean sits one level down at response.data.list,
 * inside a non-static inner class.
 */
package com.renvovel.teacher.modules.eBook.vo;

import com.renvovel.teacher.base.CallbackBaseResponse;
import com.renvovel.teacher.modules.eBook.bean.AppreciationStudentTimeBean;

import java.util.List;

public class GetAppreciationStudentTimeResponse extends CallbackBaseResponse {

    public AppreciationTime data;

    public class AppreciationTime {
        public List<AppreciationStudentTimeBean> list;
    }
}
