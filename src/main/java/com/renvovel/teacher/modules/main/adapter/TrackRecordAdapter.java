/*
 * Supplies track-record rows to a RecyclerArrayAdapter. Each row is a TrackRecordViewHolder built
 * on the item_track_record_info layout.
 */
package com.renvovel.teacher.modules.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lanlelix.adapter.BaseViewHolder;
import com.lanlelix.adapter.RecyclerArrayAdapter;
import com.renvovel.teacher.R;
import com.renvovel.teacher.modules.main.bean.TrackRecordBean;
import com.renvovel.teacher.modules.main.viewholder.TrackRecordViewHolder;

public class TrackRecordAdapter extends RecyclerArrayAdapter<TrackRecordBean.TrackRecord> {

    public TrackRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new TrackRecordViewHolder(parent, R.layout.item_track_record_info);
    }
}
