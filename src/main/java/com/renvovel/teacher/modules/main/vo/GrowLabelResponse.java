/*
 * Response whose data is a list of groups, each group a list of LabelBeanNew.
 */
package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.CallbackBaseResponse;
import com.renvovel.teacher.modules.main.bean.LabelBeanNew;

import java.util.List;

public class GrowLabelResponse extends CallbackBaseResponse {
    public List<List<LabelBeanNew>> data;
}
