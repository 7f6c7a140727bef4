/*
 * Hands a CreateArchivesRequest to the inherited post helper with the URLs.createArchives
 * endpoint, and declares no fields of its own.
 */
package com.renvovel.teacher.modules.main.model;

import com.renvovel.teacher.base.BaseModel;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.common.net.URLs;
import com.renvovel.teacher.modules.main.vo.CreateArchivesRequest;

public class CreateArchivesModelImpl extends BaseModel {

    /**
     * No validation or transformation happens here, so any checking of the request's fields is
     * left to the caller or to post.
     */
    public void createArchives(CreateArchivesRequest request, TransactionListener listener) {
        post(URLs.createArchives, request, listener);
    }
}
