/*
 * Supplies system-message rows to a RecyclerArrayAdapter. Each row is a SystemMessageViewHolder on
 * the item_system_message layout.
 */
package com.renvovel.teacher.modules.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lanlelix.adapter.BaseViewHolder;
import com.lanlelix.adapter.RecyclerArrayAdapter;
import com.renvovel.teacher.R;
import com.renvovel.teacher.modules.main.bean.SystemMessageBean;
import com.renvovel.teacher.modules.main.viewholder.SystemMessageViewHolder;

/**
 * 系统消息
 */

public class SysMessageAdapter extends RecyclerArrayAdapter<SystemMessageBean> {
    public SysMessageAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new SystemMessageViewHolder(parent, R.layout.item_system_message);
    }
}
