/*
 * Passes a GetFriendArchivesRequest to the inherited get helper, targeting
 * URLs.getNewStudentArchives rather than an endpoint named after the class.
 */
package com.renvovel.teacher.modules.main.model;

import com.renvovel.teacher.base.BaseModel;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.common.net.URLs;
import com.renvovel.teacher.modules.main.vo.GetFriendArchivesRequest;

public class GetFriendArchivesModelImpl extends BaseModel {
    /**
     * The URLs constant, not the class name, fixes which endpoint is called, so that constant is
     * where to change it.
     */
    public void getFriendArchives(GetFriendArchivesRequest request, TransactionListener listener) {
        get(URLs.getNewStudentArchives, request, listener);
    }
}
