/*
 * Statistics request with user id, type and target id; source starts at 2 and client at 1 unless
 * reassigned.
 */
package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.BaseRequest;

public class ShareStatisticsRequest extends BaseRequest {
    public int uid;		          // 用户id
    public int source=2;          // 来源
    public int client=1;            // 客户端
    public int type;            // 分类
    public int id;                 // 指定id
}
