/*
 * Request fields stay 0 or null until set, and end_time alone is a long.
 */
package com.renvovel.teacher.modules.eBook.vo;

import com.renvovel.teacher.base.BaseRequest;

public class LayoutAppreciationRequest extends BaseRequest {

    public long end_time;
    public String item_id;
    public String room_ids;
    public int grade;
    public int duration;
}
