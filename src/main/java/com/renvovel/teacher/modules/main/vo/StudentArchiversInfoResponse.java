package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.CallbackBaseResponse;
import com.renvovel.teacher.modules.main.bean.ZoneBean;

import java.util.List;

/**
 * One page of a student's archive entries, newest first.
 */
public class StudentArchiversInfoResponse extends CallbackBaseResponse {
    public List<ZoneBean> data;
}
