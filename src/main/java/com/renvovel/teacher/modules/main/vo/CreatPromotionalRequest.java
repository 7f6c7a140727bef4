/*
 * Request with an activity's title, content, address, type, tag, image, start and end times,
 * organizer, evaluation upload window, grades and rooms.
 */
package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.BaseRequest;

public class CreatPromotionalRequest extends BaseRequest {
    /**
     * Defaults to 0 when no id is assigned.
     */
    public int id = 0;
    public String title;
    public String content;
    public String address;
    public int stype;
    public int tag_id;
    public String img_url;
    public String stime;
    public String etime;
    public String organizer;
    public String evaluation_upload_stime;
    public String evaluation_upload_etime;
    public String grades;
    public String room_ids;
}
