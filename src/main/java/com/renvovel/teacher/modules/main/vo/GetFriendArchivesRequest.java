package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.BaseRequest;

/**
 * 获取亲友档案
 */
public class GetFriendArchivesRequest extends BaseRequest {
    public int student_id;

    public int activity_id;

    /**
     * Left null, and so not sent, unless the caller asks for a page.
     */
    public Integer page;

    /**
     * Leaves student_id and activity_id at 0 for the caller to set, and page unset.
     */
    public GetFriendArchivesRequest(){}

    public GetFriendArchivesRequest(int page,int student_id,int activity_id){
        this.page=page;
        this.student_id=student_id;
        this.activity_id=activity_id;
    }
}
