/*
 * Shows ExamRecordBean items in a RecyclerArrayAdapter. OnCreateViewHolder ignores viewType and
 * makes every row an ExamRecordViewHolder on item_exam_record, and that holder does the binding.
 */
package com.renvovel.teacher.modules.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lanlelix.adapter.BaseViewHolder;
import com.lanlelix.adapter.RecyclerArrayAdapter;
import com.renvovel.teacher.R;
import com.renvovel.teacher.modules.main.bean.ExamRecordBean;
import com.renvovel.teacher.modules.main.viewholder.ExamRecordViewHolder;

/**
 * A student's exam records.
 */
public class ExamRecordAdapter extends RecyclerArrayAdapter<ExamRecordBean> {

    public ExamRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ExamRecordViewHolder(parent, R.layout.item_exam_record);
    }
}
