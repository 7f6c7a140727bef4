package com.renvovel.teacher.modules.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lanlelix.adapter.BaseViewHolder;
import com.lanlelix.adapter.RecyclerArrayAdapter;
import com.renvovel.teacher.R;
import com.renvovel.teacher.modules.main.bean.HomeworkBean;
import com.renvovel.teacher.modules.main.viewholder.HomeworkViewHolder;

/**
 * 练习库列表. type is handed to each row, which posts it with its events so that only the screen
 * that made this adapter acts on them.
 */
public class HomeworkAdapter extends RecyclerArrayAdapter<HomeworkBean> {

    private int type;

    public HomeworkAdapter(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeworkViewHolder(parent, R.layout.item_homework, type);
    }
}
