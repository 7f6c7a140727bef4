/*
 * Room lists keyed by a grade string; data is package-private, so code outside this package reads
 * it only through getData().
 */
package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.CallbackBaseResponse;
import com.renvovel.teacher.modules.login.beans.RoomBean;

import java.util.ArrayList;
import java.util.Map;

// 按年级分组的班级列表
public class GetLastGradeInfoResponse extends CallbackBaseResponse {
    Map<String, ArrayList<RoomBean>> data;

    public Map<String, ArrayList<RoomBean>> getData() {
        return data;
    }
}
