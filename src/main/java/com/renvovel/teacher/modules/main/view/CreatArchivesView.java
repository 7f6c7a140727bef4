/*
 * Callbacks for creating a student archive: success carries the parsed CreatStudentArcResponse,
 * and failure carries nothing.
 */
package com.renvovel.teacher.modules.main.view;

import com.renvovel.teacher.base.IBaseView;
import com.renvovel.teacher.modules.main.vo.CreatStudentArcResponse;

public interface CreatArchivesView extends IBaseView {
    void creatSuccess(CreatStudentArcResponse response);
    void creatFailure();
}
