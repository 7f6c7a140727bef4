package com.renvovel.teacher.interfaces;

import com.renvovel.teacher.base.IBaseView;

public interface IDownloadView extends IBaseView {

    /**
     * The file has been downloaded completely.
     */
    void downlaodCallback();
}
