/*
 * Feeds ExamLibraryBean items to a RecyclerArrayAdapter. Whatever the viewType, every row is built
 * as an ExamLibraryViewHolder on item_exam_library.
 */
package com.renvovel.teacher.modules.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lanlelix.adapter.BaseViewHolder;
import com.lanlelix.adapter.RecyclerArrayAdapter;
import com.renvovel.teacher.R;
import com.renvovel.teacher.modules.main.bean.ExamLibraryBean;
import com.renvovel.teacher.modules.main.viewholder.ExamLibraryViewHolder;

/**
 * The papers of the paper library. type goes on to each row's events (1: ExamLiabraryActivity).
 */
public class ExamLibraryAdapter extends RecyclerArrayAdapter<ExamLibraryBean> {

    /**
     * Fixed at construction and passed to every view holder this adapter makes, so all its rows
     * share it.
     */
    private int type;

    public ExamLibraryAdapter(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ExamLibraryViewHolder(parent, R.layout.item_exam_library, type);
    }
}
