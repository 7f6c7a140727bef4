package com.renvovel.teacher.modules.practice.view;

import com.renvovel.teacher.base.CallbackBaseResponse;
import com.renvovel.teacher.base.IBaseView;

/**
 * Replies of collecting a question (collected true) or taking it out (false).
 */
public interface IQuestionCollectionView extends IBaseView {

    void questionCollectionCallback(CallbackBaseResponse response, boolean collected);
}
