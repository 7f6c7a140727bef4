/*
 * Request describing a homework: name, configuration, stype, grade, semester, ranges, units and
 * homeworks_id; source defaults to 1.
 */
package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.BaseRequest;

public class CreateHomeworkRequest extends BaseRequest {
    public int source = 1;
    public String name;
    public String homeworks_conf;
    public int stype;
    public int grade;
    public int semester;
    public int paper_range;
    public int paper_range_art;
    public String unit;
    public String art_unit;
    public int homeworks_id;
}
