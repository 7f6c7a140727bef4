/*
 * System messages arrive as a plain List of SystemMessageBean in data, with no wrapping object.
 */
package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.CallbackBaseResponse;
import com.renvovel.teacher.modules.main.bean.SystemMessageBean;

import java.util.List;

public class GetSysMessageResponse extends CallbackBaseResponse {
    public List<SystemMessageBean> data;
}
