/*
 * Request for an archive entry with content, sub type, tag, files, student, video and type fields.
 */
package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.BaseRequest;

public class CreateArchivesRequest extends BaseRequest {
    public String content;
    public String sub_type;
    public String tag_id;
    public String files;
    public int student_id;
    public int type3;
    public String video;
    public String e_type;

    public CreateArchivesRequest() {

    }

    /**
     * Sets only four fields; student_id and type3 stay 0, and video and e_type stay null.
     */
    public CreateArchivesRequest(String content, String sub_type, String tag_id, String files) {
        this.content = content;
        this.sub_type = sub_type;
        this.tag_id = tag_id;
        this.files = files;
    }
}
