package com.renvovel.teacher.interfaces;

import com.renvovel.teacher.base.IBaseView;
import com.renvovel.teacher.common.net.upload.UploadPhotoResponse;

public interface IUploadView extends IBaseView {

    /**
     * A file was stored; the reply holds its path on the server.
     */
    void uploadCallback(UploadPhotoResponse uploadPhotoResponse);

    void uploadWithTagCallback(UploadPhotoResponse uploadPhotoResponse, Object tag);

    void uploadWithTagCallbackError(Object tag);
}
