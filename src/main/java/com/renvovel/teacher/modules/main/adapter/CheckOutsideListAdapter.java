package com.renvovel.teacher.modules.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lanlelix.adapter.BaseViewHolder;
import com.lanlelix.adapter.RecyclerArrayAdapter;
import com.renvovel.teacher.R;
import com.renvovel.teacher.modules.main.viewholder.CheckOutsideListHolder;
import com.renvovel.teacher.modules.main.vo.GetOutsideActivityStudentNameListResponse;

/**
 * Mirrors CheckListAdapter over GetOutsideActivityStudentNameListResponse entries, with the same
 * row layout.
 */
public class CheckOutsideListAdapter extends RecyclerArrayAdapter<GetOutsideActivityStudentNameListResponse.DataBean.ListBean> {

    public CheckOutsideListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CheckOutsideListHolder(parent, R.layout.item_check_list);
    }
}
