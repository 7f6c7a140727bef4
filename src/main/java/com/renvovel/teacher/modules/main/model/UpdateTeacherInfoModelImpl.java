/*
 * Posts an UpdateTeacherInfoRequest to URLs.updateTeacherInfo with BaseModel's post, like
 * SaveActivityModelImpl and StudentUploadModelImpl rather than get; the caller's
 * TransactionListener receives the reply.
 */
package com.renvovel.teacher.modules.main.model;

import com.renvovel.teacher.base.BaseModel;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.common.net.URLs;
import com.renvovel.teacher.modules.main.vo.UpdateTeacherInfoRequest;

/** 
 * @ClassName: UpdateTeacherInfoModelImpl
 * @Description: 修改老师信息实现类
 */
public class UpdateTeacherInfoModelImpl extends BaseModel {

    public void updateInfo(final UpdateTeacherInfoRequest mWebRequest, final TransactionListener listener) {
        post(URLs.updateTeacherInfo, mWebRequest, listener);
    }

}
