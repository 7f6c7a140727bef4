/*
 * Backs a recycler list of MyGradeBean entries. Every row, whatever its viewType, is a
 * MyGradeViewHolder over the item_my_class layout, and items are held by the RecyclerArrayAdapter
 * superclass.
 */
package com.renvovel.teacher.modules.personal.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lanlelix.adapter.BaseViewHolder;
import com.lanlelix.adapter.RecyclerArrayAdapter;
import com.renvovel.teacher.R;
import com.renvovel.teacher.modules.personal.bean.MyGradeBean;
import com.renvovel.teacher.modules.personal.holder.MyGradeViewHolder;

/**
 * 我的班级适配器
 */
public class MyGradeAdapter extends RecyclerArrayAdapter<MyGradeBean> {
    public MyGradeAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyGradeViewHolder(parent, R.layout.item_my_class);
    }
}
