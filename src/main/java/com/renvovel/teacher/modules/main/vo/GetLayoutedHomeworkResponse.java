/*
 * Returns the HomeworkBean list directly in data, the same shape as the plain homework response.
 */
package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.CallbackBaseResponse;
import com.renvovel.teacher.modules.main.bean.HomeworkBean;

import java.util.List;

/**
 * 根据作业名获取作业列表
 */
public class GetLayoutedHomeworkResponse extends CallbackBaseResponse {
    public List<HomeworkBean> data;
}
