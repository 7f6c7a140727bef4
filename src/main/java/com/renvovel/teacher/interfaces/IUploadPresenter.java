package com.renvovel.teacher.interfaces;

import java.io.File;

import cn.edu.zafu.coreprogress.listener.ProgressListener;

public interface IUploadPresenter {

    /**
     * Uploads the file; progress and failure go to listener (on the network thread), the stored
     * file to the view's uploadCallback.
     */
    void upload(File file, ProgressListener listener);
}
