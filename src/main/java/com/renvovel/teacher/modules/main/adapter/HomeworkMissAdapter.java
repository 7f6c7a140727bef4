/*
 * Lists the students who did not hand in homework. Every row, whatever its viewType, is a
 * HomeworkMissViewHolder on item_homework_miss, and that holder binds each
 * MissHomeworkStudentBean.
 */
package com.renvovel.teacher.modules.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lanlelix.adapter.BaseViewHolder;
import com.lanlelix.adapter.RecyclerArrayAdapter;
import com.renvovel.teacher.R;
import com.renvovel.teacher.modules.main.bean.MissHomeworkStudentBean;
import com.renvovel.teacher.modules.main.viewholder.HomeworkMissViewHolder;

/**
 * 未交作业的学生.
 */
public class HomeworkMissAdapter extends RecyclerArrayAdapter<MissHomeworkStudentBean> {

    public HomeworkMissAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeworkMissViewHolder(parent, R.layout.item_homework_miss);
    }
}
