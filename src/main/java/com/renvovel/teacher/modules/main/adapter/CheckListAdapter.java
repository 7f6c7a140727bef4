package com.renvovel.teacher.modules.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lanlelix.adapter.BaseViewHolder;
import com.lanlelix.adapter.RecyclerArrayAdapter;
import com.renvovel.teacher.R;
import com.renvovel.teacher.modules.main.viewholder.CheckListHolder;
import com.renvovel.teacher.modules.main.vo.GetActivityStudentNameListResponse;

public class CheckListAdapter extends RecyclerArrayAdapter<GetActivityStudentNameListResponse.DataBean.ListBean> {

    public CheckListAdapter(Context context) {
        super(context);
    }

    /**
     * Shares item_check_list with CheckOutsideListAdapter; only the holder and the response type
     * differ.
     */
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CheckListHolder(parent, R.layout.item_check_list);
    }
}
