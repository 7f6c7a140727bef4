/*
 * Three success and error callback pairs share this view: the exam library list, the library info
 * and exam-paper deletion. Each error callback takes no argument.
 */
package com.renvovel.teacher.modules.main.view;

import com.renvovel.teacher.base.IBaseView;
import com.renvovel.teacher.modules.main.vo.CreatHomeworkOrExamResponse;
import com.renvovel.teacher.modules.main.vo.DelExamPaperResponse;
import com.renvovel.teacher.modules.main.vo.GetExamLibraryResponse;

public interface GetExamLibraryView extends IBaseView {

    void getExamLibrarySuccess(GetExamLibraryResponse response);
    void getExamLibraryError();
    /**
     * Library info arrives as CreatHomeworkOrExamResponse, the same type the exam and homework
     * creation views receive.
     */
    void getExamLibraryInfoSuccess(CreatHomeworkOrExamResponse response);
    void getExamLibraryInfoError();
    void delExamPaperSuccess(DelExamPaperResponse response);
    void delExamPaperError();

}
