package com.renvovel.teacher.common.net.upload;

import com.renvovel.teacher.base.CallbackBaseResponse;

/**
 * Reply to an upload: img_path is the stored file's URL.
 */
public class UploadPhotoResponse extends CallbackBaseResponse {
    public String img_path;
}
