/*
 * Holds two calls against student-archive endpoints: one reads from URLs.getStudentArchivesList,
 * the other sends a DelArchivesRequest to URLs.delArchives; both go through BaseModel's get and
 * report only via the listener.
 */
package com.renvovel.teacher.modules.main.model;

import com.renvovel.teacher.base.BaseModel;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.common.net.URLs;
import com.renvovel.teacher.modules.main.vo.DelArchivesRequest;
import com.renvovel.teacher.modules.main.vo.StudentArchiversInfoRequest;

/**
 * @ClassName: GetStudentArchivesModelImpl
 */
public class GetStudentArchivesModelImpl extends BaseModel {

    public void getStudentArchives(final StudentArchiversInfoRequest mWebRequest, final TransactionListener listener){
        get(URLs.getStudentArchivesList, mWebRequest,listener);
    }

    /**
     * Deletion uses get too, the same helper as the list call.
     */
    public void delArchives(final DelArchivesRequest mWebRequest, final TransactionListener listener){
        get(URLs.delArchives, mWebRequest,listener);
    }
}
