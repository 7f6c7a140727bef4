/*
 * Carries type, homeworks_id, system, paper_id and name for a started-homework check.
 */
package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.BaseRequest;

public class CheckStartedHomeworkRequest extends BaseRequest {
    public int type;
    public int homeworks_id;
    public int system;
    public int paper_id;
    public String name;
}
