/*
 * Lists students' listening times in a recycler view, with each row bound by
 * AppreciationTimeViewHolder to an AppreciationStudentTimeBean.
 */
package com.renvovel.teacher.modules.eBook.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lanlelix.adapter.BaseViewHolder;
import com.lanlelix.adapter.RecyclerArrayAdapter;
import com.renvovel.teacher.R;
import com.renvovel.teacher.modules.eBook.bean.AppreciationStudentTimeBean;
import com.renvovel.teacher.modules.eBook.holder.AppreciationTimeViewHolder;

/**
 * 学生收听时长
 */
public class AppreciationStudentTimeAdapter extends RecyclerArrayAdapter<AppreciationStudentTimeBean> {

    public AppreciationStudentTimeAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row gets the same holder and layout; viewType is never read, so the list has a
        // single row type.
        return new AppreciationTimeViewHolder(parent, R.layout.item_appreciation_student_time);
    }
}
