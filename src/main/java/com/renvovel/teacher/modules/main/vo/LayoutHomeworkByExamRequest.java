/*
 * Request naming an exam by id, with a type and a name string.
 */
package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.BaseRequest;

public class LayoutHomeworkByExamRequest extends BaseRequest{
    public int exam_id;
    public int type; //发布的类型
    public String name;
}
