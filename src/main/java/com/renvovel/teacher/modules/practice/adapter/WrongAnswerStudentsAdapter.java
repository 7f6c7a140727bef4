/*
 * Lists WrongAnswerStudentBean entries in a RecyclerArrayAdapter, which holds the data, while this
 * class only supplies the row holder. Every view type gets the same Holder, which finds its three
 * text views once at construction and rebinds them in setData.
 */
package com.renvovel.teacher.modules.practice.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlelix.adapter.BaseViewHolder;
import com.lanlelix.adapter.RecyclerArrayAdapter;
import com.renvovel.teacher.R;
import com.renvovel.teacher.modules.practice.beans.WrongAnswerStudentBean;
import com.renvovel.teacher.utils.StringUtils;

/**
 * The students who answered a question wrongly: name, number and the answer given.
 */
public class WrongAnswerStudentsAdapter extends RecyclerArrayAdapter<WrongAnswerStudentBean> {

    public WrongAnswerStudentsAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, as every row has the same layout.
        return new Holder(parent);
    }

    static class Holder extends BaseViewHolder<WrongAnswerStudentBean> {
        private final TextView tv_name;
        private final TextView tv_student_no;
        private final TextView tv_answer;

        Holder(ViewGroup parent) {
            super(parent, R.layout.item_wrong_answer_student);
            tv_name = $(R.id.tv_name);
            tv_student_no = $(R.id.tv_student_no);
            tv_answer = $(R.id.tv_answer);
        }

        @Override
        public void setData(WrongAnswerStudentBean data) {
            tv_name.setText(data.name);
            tv_student_no.setText(data.student_no);
            // Both an empty answer and the literal "-1" count as unanswered, and anything else
            // gets the prefix. For example, "B" shows as "作答：B".
            tv_answer.setText(StringUtils.isEmpty(data.upload_answer) || "-1".equals(data.upload_answer) ? "未作答" : "作答：" + data.upload_answer);
        }
    }
}
