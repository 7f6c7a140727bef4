/*
 * Response for the class usage list, with data as a list of StudentUseBean entries.
 */
package com.renvovel.teacher.modules.personal.vo;

import com.renvovel.teacher.base.BaseResponse;
import com.renvovel.teacher.modules.personal.bean.StudentUseBean;

import java.util.List;

public class ClassUseResponse extends BaseResponse {
    public List<StudentUseBean> data;
}
