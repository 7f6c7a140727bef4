/*
 * Response keeping a ZoneBean list in a private field, reached only through getData and setData,
 * which return and store the same list reference.
 */
package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.BaseResponse;
import com.renvovel.teacher.modules.main.bean.ZoneBean;

import java.util.List;

public class NewStudentArchivesResponse extends BaseResponse {

    private List<ZoneBean> data;

    public List<ZoneBean> getData() {
        return data;
    }

    public void setData(List<ZoneBean> data) {
        this.data = data;
    }
}
