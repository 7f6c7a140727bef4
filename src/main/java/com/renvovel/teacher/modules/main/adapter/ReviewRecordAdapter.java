/*
 * Supplies review-record rows to a RecyclerArrayAdapter. Each row is a ReviewRecordViewHolder
 * built on the item_review_record layout.
 */
package com.renvovel.teacher.modules.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lanlelix.adapter.BaseViewHolder;
import com.lanlelix.adapter.RecyclerArrayAdapter;
import com.renvovel.teacher.R;
import com.renvovel.teacher.modules.main.bean.ReviewRecordBean;
import com.renvovel.teacher.modules.main.viewholder.ReviewRecordViewHolder;

/**
 * 评阅记录
 */

public class ReviewRecordAdapter extends RecyclerArrayAdapter<ReviewRecordBean> {

    public ReviewRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReviewRecordViewHolder(parent, R.layout.item_review_record);
    }
}
