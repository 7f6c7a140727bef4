/*
 * Labels nested two maps deep: data maps an outer string key to inner string keys, each holding a
 * LabelBeanNew list.
 */
package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.CallbackBaseResponse;
import com.renvovel.teacher.modules.main.bean.LabelBeanNew;

import java.util.List;
import java.util.Map;

public class GrowAllLabelResponse extends CallbackBaseResponse{
    public Map<String, Map<String, List<LabelBeanNew>>> data;
}
