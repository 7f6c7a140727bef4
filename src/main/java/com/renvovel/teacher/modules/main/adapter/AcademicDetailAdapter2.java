/*
 * RecyclerView adapter for the nested DetailBean entries of a student archives score response. It
 * reuses the item_academic_detail layout of AcademicDetailAdapter but binds rows through a
 * different holder.
 */
package com.renvovel.teacher.modules.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lanlelix.adapter.BaseViewHolder;
import com.lanlelix.adapter.RecyclerArrayAdapter;
import com.renvovel.teacher.R;
import com.renvovel.teacher.modules.main.viewholder.AcademicDetailViewHolder2;
import com.renvovel.teacher.modules.main.vo.StudentArchivesScoreResponse;

public class AcademicDetailAdapter2 extends RecyclerArrayAdapter<StudentArchivesScoreResponse.DataBean.ScoreListBeanXX._$1Bean.ScoreListBean.DetailBean> {

    public AcademicDetailAdapter2(Context context) {
        super(context);
    }

    /**
     * Ignores viewType, so every row is built as an AcademicDetailViewHolder2.
     */
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new AcademicDetailViewHolder2(parent, R.layout.item_academic_detail);
    }
}
