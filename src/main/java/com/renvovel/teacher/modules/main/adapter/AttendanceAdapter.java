/*
 * RecyclerView adapter for AttendanceBean items. It creates AttendanceViewHolder rows and changes
 * how rows are bound.
 */
package com.renvovel.teacher.modules.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lanlelix.adapter.BaseViewHolder;
import com.lanlelix.adapter.RecyclerArrayAdapter;
import com.renvovel.teacher.R;
import com.renvovel.teacher.modules.main.bean.AttendanceBean;
import com.renvovel.teacher.modules.main.viewholder.AttendanceViewHolder;

public class AttendanceAdapter extends RecyclerArrayAdapter<AttendanceBean> {

    public AttendanceAdapter(Context context) {
        super(context);
    }

    /**
     * Sends binding through the base class's OnBindViewHolderWithPreData instead of the default
     * bind path.
     */
    @Override
    public void OnBindViewHolder(BaseViewHolder holder, int position) {
        super.OnBindViewHolderWithPreData(holder, position);
    }

    /**
     * Ignores viewType, so every row uses item_attendance_new.
     */
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new AttendanceViewHolder(parent, R.layout.item_attendance_new);
    }
}
