/*
 * Holds three get calls, each pairing its own request type with a fixed URLs constant:
 * getExamLibrary, getExamLibraryInfo and delMineExamPaper. The removal call also goes through get,
 * not post, as the other deletion classes in this package do.
 */
package com.renvovel.teacher.modules.main.model;

import com.renvovel.teacher.base.BaseModel;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.common.net.URLs;
import com.renvovel.teacher.modules.main.vo.DelExamPaperRequest;
import com.renvovel.teacher.modules.main.vo.GetExamLibraryInfoRequest;
import com.renvovel.teacher.modules.main.vo.GetExamLibraryRequest;

public class GetExamLibraryModelImpl extends BaseModel {

    public void getExamLibraryData(GetExamLibraryRequest request, TransactionListener listener) {
        get(URLs.getExamLibrary, request, listener);
    }

    public void getExamLibraryQuestionData(GetExamLibraryInfoRequest request, TransactionListener listener) {
        get(URLs.getExamLibraryInfo, request, listener);
    }

    /**
     * Uses get like the two reads above, and forwards the request without changes.
     */
    public void delExamPaper(DelExamPaperRequest request, TransactionListener listener) {
        get(URLs.delMineExamPaper, request, listener);
    }
}
