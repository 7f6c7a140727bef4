/*
 * Backs a recycler list of StudentBindBean entries. Every row is a StudentBindDetailViewHolder
 * over the item_student_bind_detail layout, and binding is redirected to a different superclass
 * method.
 */
package com.renvovel.teacher.modules.personal.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lanlelix.adapter.BaseViewHolder;
import com.lanlelix.adapter.RecyclerArrayAdapter;
import com.renvovel.teacher.R;
import com.renvovel.teacher.modules.personal.bean.StudentBindBean;
import com.renvovel.teacher.modules.personal.holder.StudentBindDetailViewHolder;

/**
 * 班级绑定适配器
 */
public class StudentBindDetailAdapter extends RecyclerArrayAdapter<StudentBindBean> {

    public StudentBindDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public void OnBindViewHolder(BaseViewHolder holder, int position) {
        // Routes binding to the superclass's OnBindViewHolderWithPreData variant instead of its
        // default bind path.
        super.OnBindViewHolderWithPreData(holder, position);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new StudentBindDetailViewHolder(parent, R.layout.item_student_bind_detail);
    }
}
