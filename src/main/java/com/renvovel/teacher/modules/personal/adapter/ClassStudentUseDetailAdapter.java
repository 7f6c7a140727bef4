/*
 * Backs a recycler list of StudentUseBean entries. Every row, regardless of viewType, is built as
 * a ClassStudentUseDetailViewHolder over the item_class_student_use_detail layout, and items are
 * held by the RecyclerArrayAdapter superclass.
 */
package com.renvovel.teacher.modules.personal.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lanlelix.adapter.BaseViewHolder;
import com.lanlelix.adapter.RecyclerArrayAdapter;
import com.renvovel.teacher.R;
import com.renvovel.teacher.modules.personal.bean.StudentUseBean;
import com.renvovel.teacher.modules.personal.holder.ClassStudentUseDetailViewHolder;

public class ClassStudentUseDetailAdapter extends RecyclerArrayAdapter<StudentUseBean> {

    public ClassStudentUseDetailAdapter(Context Context) {
        super(Context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ClassStudentUseDetailViewHolder(parent, R.layout.item_class_student_use_detail);
    }
}
