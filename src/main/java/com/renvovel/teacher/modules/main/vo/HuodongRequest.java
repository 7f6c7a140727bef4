/*
 * Paged filter request with type, page, state, keywords and category, all int and defaulting to 0.
 */
package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.BaseRequest;

public class HuodongRequest extends BaseRequest {
    public int s_type; //活动类型
    public int page; // 页码
    public int state; // 状态
    public int keywords; //关键字
    public int category;
}
