package com.renvovel.teacher.modules.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lanlelix.adapter.BaseViewHolder;
import com.lanlelix.adapter.RecyclerArrayAdapter;
import com.renvovel.teacher.R;
import com.renvovel.teacher.modules.main.bean.ZoneBean;
import com.renvovel.teacher.modules.main.viewholder.ZoneRecordViewHolder;

/**
 * Archive entries; type tags the delete events of its rows (DelArchiveEevnt.type), so that only
 * the screen showing them handles them.
 */
public class ZoneRecordAdapter extends RecyclerArrayAdapter<ZoneBean> {

    private int type;

    public ZoneRecordAdapter(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ZoneRecordViewHolder(parent, R.layout.item_zone_record, type);
    }

    /**
     * An entry the student uploaded to an activity says so.
     */
    @Override
    public void OnBindViewHolder(BaseViewHolder holder, int position) {
        super.OnBindViewHolder(holder, position);
        holder.itemView.findViewById(R.id.tv_activity_is).setVisibility(getItem(position).activity_id > 0 ? View.VISIBLE : View.GONE);
    }
}
