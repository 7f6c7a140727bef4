/*
 * Lists listening tasks in a recycler view, with each AppreciationTaskBean shown through
 * AppreciationTaskViewHolder.
 */
package com.renvovel.teacher.modules.eBook.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lanlelix.adapter.BaseViewHolder;
import com.lanlelix.adapter.RecyclerArrayAdapter;
import com.renvovel.teacher.R;
import com.renvovel.teacher.modules.eBook.bean.AppreciationTaskBean;
import com.renvovel.teacher.modules.eBook.holder.AppreciationTaskViewHolder;

/**
 * 赏析任务列表
 */
public class AppreciationTaskAdapter extends RecyclerArrayAdapter<AppreciationTaskBean> {

    public AppreciationTaskAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row gets the same holder and layout; viewType is never read, so all tasks share
        // one row design.
        return new AppreciationTaskViewHolder(parent, R.layout.item_appreciation_task_info);
    }
}
