/*
 * Same fields as the class track request plus flag, which starts at 1 instead of 0.
 */
package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.BaseRequest;

/**
 * 成长记录
 */
public class GetGrowUpRecordRequest extends BaseRequest{
    public String room_id;
    public String year;
    public int semester;
    public int grade;
    public int stype;
    public int flag = 1;
}
