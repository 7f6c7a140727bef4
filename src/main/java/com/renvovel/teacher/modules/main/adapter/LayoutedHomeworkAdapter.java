/*
 * Feeds the list of assigned homework: the inherited RecyclerArrayAdapter holds the HomeworkBean
 * items, and this subclass only supplies the row holder.
 */
package com.renvovel.teacher.modules.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lanlelix.adapter.BaseViewHolder;
import com.lanlelix.adapter.RecyclerArrayAdapter;
import com.renvovel.teacher.R;
import com.renvovel.teacher.modules.main.bean.HomeworkBean;
import com.renvovel.teacher.modules.main.viewholder.LayoutedHomeworkViewHolder;

/**
 * 已布置练习列表: one row per class a homework was assigned to.
 */
public class LayoutedHomeworkAdapter extends RecyclerArrayAdapter<HomeworkBean> {

    public LayoutedHomeworkAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row, whatever its viewType, is a LayoutedHomeworkViewHolder over
        // item_layouted_homework.
        return new LayoutedHomeworkViewHolder(parent, R.layout.item_layouted_homework);
    }
}
