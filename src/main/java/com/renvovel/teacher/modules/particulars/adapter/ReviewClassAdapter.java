/*
 * Binds each ReviewClassResponse.DataBean to an item_review_class row through a single view
 * holder; there is one view type, so viewType is ignored.
 */
package com.renvovel.teacher.modules.particulars.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlelix.adapter.BaseViewHolder;
import com.lanlelix.adapter.RecyclerArrayAdapter;
import com.renvovel.teacher.R;
import com.renvovel.teacher.modules.particulars.vo.ReviewClassResponse;

/**
 * The class overview: a class, its students who took part of all, and the number of times.
 */
public class ReviewClassAdapter extends RecyclerArrayAdapter<ReviewClassResponse.DataBean> {

    public ReviewClassAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReviewClassViewHolder(parent);
    }

    /**
     * Finds its three text views once, when the row view is created, and refills them on each
     * setData.
     */
    static class ReviewClassViewHolder extends BaseViewHolder<ReviewClassResponse.DataBean> {
        TextView tv_item_class;
        TextView tv_item_join;
        TextView tv_item_num;

        ReviewClassViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_review_class);
            tv_item_class = $(R.id.tv_item_class);
            tv_item_join = $(R.id.tv_item_join);
            tv_item_num = $(R.id.tv_item_num);
        }

        @Override
        public void setData(ReviewClassResponse.DataBean data) {
            super.setData(data);
            tv_item_class.setText(data.getGrade());
            // Shown as students taking part over the total, e.g. join_num 12 and student_num 40
            // read "12/40".
            tv_item_join.setText(data.getJoin_num() + "/" + data.getStudent_num());
            // String.valueOf is needed because setText(int) would treat the count as a string
            // resource id.
            tv_item_num.setText(String.valueOf(data.getNum()));
        }
    }
}
