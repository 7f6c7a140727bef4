/*
 * Feedback submission request carrying mobile_info, version, content and client as strings, all
 * set by its single constructor.
 */
package com.renvovel.teacher.modules.personal.vo;

import com.renvovel.teacher.base.BaseRequest;

//意见反馈
public class FeedBackRequest extends BaseRequest {

    public String mobile_info;
    public String version;
    public String content;
    public String client;

    /**
     * All parameters are strings, so callers must pass them in declared order; a swapped pair
     * would still compile but would send values under the wrong fields.
     */
    public FeedBackRequest(String mobile_info, String version, String content, String client) {
        this.mobile_info = mobile_info;
        this.version = version;
        this.content = content;
        this.client = client;
    }
}
