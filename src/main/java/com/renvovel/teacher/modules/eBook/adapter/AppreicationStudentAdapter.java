/*
 * Lists students who have not finished a listening task, with each AppreciationStudentBean bound
 * by AppreicationStudentViewHolder.
 */
package com.renvovel.teacher.modules.eBook.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lanlelix.adapter.BaseViewHolder;
import com.lanlelix.adapter.RecyclerArrayAdapter;
import com.renvovel.teacher.R;
import com.renvovel.teacher.modules.eBook.bean.AppreciationStudentBean;
import com.renvovel.teacher.modules.eBook.holder.AppreicationStudentViewHolder;

/**
 * 未完成赏析的学生
 */
public class AppreicationStudentAdapter extends RecyclerArrayAdapter<AppreciationStudentBean> {

    public AppreicationStudentAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row gets the same holder and layout; viewType is never read, so the list has a
        // single row type.
        return new AppreicationStudentViewHolder(parent, R.layout.item_appreciation_student);
    }
}
