package com.renvovel.teacher.modules.main.view;

import com.renvovel.teacher.base.BaseResponse;
import com.renvovel.teacher.base.IBaseView;
import com.renvovel.teacher.modules.main.vo.AddPracticeResponse;

/**
 * The preview of a composed homework or paper: a question added or changed, the set saved.
 */
public interface IPreviewWorkView extends IBaseView {
    void addPracticeCallback(AddPracticeResponse response);
    void addPracticeError();
    void saveCallback(BaseResponse response);
    void saveError();
}
