/*
 * The list sits one level down at data.list, inside the inner ExamLibrary object, so both data and
 * list may need null checks.
 */
package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.CallbackBaseResponse;
import com.renvovel.teacher.modules.main.bean.ExamLibraryBean;

import java.util.List;

public class GetExamLibraryResponse extends CallbackBaseResponse {

    public ExamLibrary data;

    public class ExamLibrary {
        public List<ExamLibraryBean> list;
    }
}
