package com.renvovel.teacher.modules.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lanlelix.adapter.BaseViewHolder;
import com.lanlelix.adapter.RecyclerArrayAdapter;
import com.renvovel.teacher.R;
import com.renvovel.teacher.modules.main.bean.ClassTrackRecordBean;
import com.renvovel.teacher.modules.main.viewholder.ClassTrackRecordViewHolder;

public class ClassTrackRecordAdapter extends RecyclerArrayAdapter<ClassTrackRecordBean.TrackRecordBean> {

    public ClassTrackRecordAdapter(Context context) {
        super(context);
    }

    /**
     * Ignores viewType. Each track record row binds through ClassTrackRecordViewHolder on
     * item_class_track_record_info.
     */
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ClassTrackRecordViewHolder(parent, R.layout.item_class_track_record_info);
    }
}
