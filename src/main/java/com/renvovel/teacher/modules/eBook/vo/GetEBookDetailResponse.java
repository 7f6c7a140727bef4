/*
 * Response for a textbook's content, read through getters only; questions."1" is a list of units,
 * and each unit is a list of PracticeBean pieces.
 */
package com.renvovel.teacher.modules.eBook.vo;

import com.google.gson.annotations.SerializedName;
import com.renvovel.teacher.base.CallbackBaseResponse;
import com.renvovel.teacher.modules.practice.beans.PracticeBean;

import java.util.List;

/**
 * A textbook's content: data.list.questions."1" holds its units in order, each the list of its
 * pieces.
 */
public class GetEBookDetailResponse extends CallbackBaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private ListBean list;

        public ListBean getList() {
            return list;
        }

        public static class ListBean {
            private QuestionsBean questions;

            public QuestionsBean getQuestions() {
                return questions;
            }

            public static class QuestionsBean {
                /**
                 * A Java field cannot be named "1", so this annotation maps the JSON key "1" onto
                 * _$1 for Gson.
                 */
                @SerializedName("1")
                private List<List<PracticeBean>> _$1;

                public List<List<PracticeBean>> get_$1() {
                    return _$1;
                }
            }
        }
    }
}
