/*
 * Feeds a recycler list of attendance entries
 * (GetActivityAttendanceInfoResponse.JoinInfoBean.DataBean) kept by the inherited
 * RecyclerArrayAdapter; this subclass only builds the rows.
 */
package com.renvovel.teacher.modules.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lanlelix.adapter.BaseViewHolder;
import com.lanlelix.adapter.RecyclerArrayAdapter;
import com.renvovel.teacher.R;
import com.renvovel.teacher.modules.main.viewholder.ParticipationClassViewHolder;
import com.renvovel.teacher.modules.main.vo.GetActivityAttendanceInfoResponse;

/**
 * The classes taking part in an art activity, with their head counts (ParticipationClassViewHolder).
 */
public class ParticipationClassAdapter extends RecyclerArrayAdapter<GetActivityAttendanceInfoResponse.JoinInfoBean.DataBean> {

    public ParticipationClassAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // All rows share one holder type, ParticipationClassViewHolder over
        // item_participation_class, whatever the viewType.
        return new ParticipationClassViewHolder(parent, R.layout.item_participation_class);
    }
}
