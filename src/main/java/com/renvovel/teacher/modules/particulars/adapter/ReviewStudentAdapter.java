/*
 * Binds each ReviewStudentResponse.DataBean to an item_review_student row through one view holder;
 * viewType is ignored.
 */
package com.renvovel.teacher.modules.particulars.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlelix.adapter.BaseViewHolder;
import com.lanlelix.adapter.RecyclerArrayAdapter;
import com.renvovel.teacher.R;
import com.renvovel.teacher.modules.particulars.vo.ReviewStudentResponse;

/**
 * A class's students: name, student number and number of self-tests or reviews.
 */
public class ReviewStudentAdapter extends RecyclerArrayAdapter<ReviewStudentResponse.DataBean> {

    public ReviewStudentAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReviewStudentViewHolder(parent);
    }

    /**
     * Holds the row's three text views, found once when the row view is created.
     */
    static class ReviewStudentViewHolder extends BaseViewHolder<ReviewStudentResponse.DataBean> {
        TextView tv_item_name;
        TextView tv_item_no;
        TextView tv_item_num;

        ReviewStudentViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_review_student);
            tv_item_name = $(R.id.tv_item_name);
            tv_item_no = $(R.id.tv_item_no);
            tv_item_num = $(R.id.tv_item_num);
        }

        @Override
        public void setData(ReviewStudentResponse.DataBean data) {
            super.setData(data);
            tv_item_name.setText(data.name);
            // student_no is shown as the server sent it; a null leaves the field blank.
            tv_item_no.setText(data.student_no);
            // Converted with String.valueOf, since setText(int) would treat num as a string
            // resource id.
            tv_item_num.setText(String.valueOf(data.num));
        }
    }
}
