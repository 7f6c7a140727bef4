/*
 * Request describing an exam paper: name, stype, grade, semester, difficulty, ranges, units, paper
 * configuration and paper_id.
 */
package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.BaseRequest;

public class CreateExamRequest extends BaseRequest {
    /**
     * Defaults to 1 unless changed by the caller.
     */
    public int source = 1;
    public String name;
    public int stype;
    public int grade;
    public int semester;
    public int difficult;
    public int paper_range;
    public int paper_range_art;
    public String unit;
    public String paper_conf;
    public String art_unit;

    public int paper_id;
}
