package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.BaseRequest;

/**
 * 获取亲友档案
 */
public class GetFriendArchivesRequest extends BaseRequest {
    public int student_id;

    public int activity_id;

    /**
     * Leaves student_id and activity_id at 0 for the caller to set.
     */
    public GetFriendArchivesRequest(){}

    public GetFriendArchivesRequest(int page,int student_id,int activity_id){
        this.student_id=student_id;
        this.activity_id=activity_id;
    }
}
