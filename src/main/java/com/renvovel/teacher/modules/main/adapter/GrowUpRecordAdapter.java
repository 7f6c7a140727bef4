/*
 * Lists a class's students as GrowUpRecordBean.GrowUpRecord items. Every row, whatever its
 * viewType, is a GrowUpRecordViewHolder on item_grow_up_record.
 */
package com.renvovel.teacher.modules.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lanlelix.adapter.BaseViewHolder;
import com.lanlelix.adapter.RecyclerArrayAdapter;
import com.renvovel.teacher.R;
import com.renvovel.teacher.modules.main.bean.GrowUpRecordBean;
import com.renvovel.teacher.modules.main.viewholder.GrowUpRecordViewHolder;

/**
 * A class's students with the number of their archive entries.
 */
public class GrowUpRecordAdapter extends RecyclerArrayAdapter<GrowUpRecordBean.GrowUpRecord> {

    public GrowUpRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder binds each record, and this adapter only picks the layout.
        return new GrowUpRecordViewHolder(parent, R.layout.item_grow_up_record);
    }
}
