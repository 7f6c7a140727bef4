/*
 * RecyclerView adapter for the ScoreDetail entries of a class track record. The base
 * RecyclerArrayAdapter keeps the item list, and this class only says which holder and layout each
 * row gets.
 */
package com.renvovel.teacher.modules.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lanlelix.adapter.BaseViewHolder;
import com.lanlelix.adapter.RecyclerArrayAdapter;
import com.renvovel.teacher.R;
import com.renvovel.teacher.modules.main.bean.ClassTrackRecordBean;
import com.renvovel.teacher.modules.main.viewholder.AcademicDetailViewHolder;

public class AcademicDetailAdapter extends RecyclerArrayAdapter<ClassTrackRecordBean.TrackRecordBean.ScoreDetail> {

    public AcademicDetailAdapter(Context context) {
        super(context);
    }

    /**
     * Ignores viewType, so every row gets an AcademicDetailViewHolder inflated from
     * item_academic_detail.
     */
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new AcademicDetailViewHolder(parent, R.layout.item_academic_detail);
    }
}
