package com.renvovel.teacher.interfaces;

import cn.edu.zafu.coreprogress.listener.ProgressListener;

public interface IDownloadPersenter {

    /**
     * Downloads url into G.APP_MUSIC under fileName; progress and failure go to listener, the end
     * also to the view's downlaodCallback.
     */
    void download(String url, String fileName, ProgressListener listener);
}
