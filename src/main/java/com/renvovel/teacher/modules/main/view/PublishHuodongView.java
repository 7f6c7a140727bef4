/*
 * Declares the callbacks for creating an activity: a publish response on success, or a failure
 * signal with no details.
 */
package com.renvovel.teacher.modules.main.view;

import com.renvovel.teacher.base.IBaseView;
import com.renvovel.teacher.modules.main.vo.PublishResponse;

public interface PublishHuodongView extends IBaseView {

    void creatSuccess(PublishResponse response);
    void creatFailure();

}
