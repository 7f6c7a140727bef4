/*
 * Feeds a recycler list of HomeworkBean items held by the inherited RecyclerArrayAdapter; this
 * subclass only chooses the row holder and layout.
 */
package com.renvovel.teacher.modules.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lanlelix.adapter.BaseViewHolder;
import com.lanlelix.adapter.RecyclerArrayAdapter;
import com.renvovel.teacher.R;
import com.renvovel.teacher.modules.main.bean.HomeworkBean;
import com.renvovel.teacher.modules.main.viewholder.LayoutedHomeworkCheckViewHolder;

/**
 * The classes one homework was assigned to.
 */
public class LayoutedHomeworkCheckAdapter extends RecyclerArrayAdapter<HomeworkBean> {

    public LayoutedHomeworkCheckAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // One holder type serves all rows: viewType is ignored and each row is a
        // LayoutedHomeworkCheckViewHolder over item_layouted_homework_check.
        return new LayoutedHomeworkCheckViewHolder(parent, R.layout.item_layouted_homework_check);
    }
}
