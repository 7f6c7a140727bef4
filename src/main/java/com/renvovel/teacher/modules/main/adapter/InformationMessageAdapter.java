/*
 * Feeds a recycler list of news entries: the inherited RecyclerArrayAdapter keeps the
 * InformationMessageBean.Information items, and this subclass only says how a row is built.
 */
package com.renvovel.teacher.modules.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lanlelix.adapter.BaseViewHolder;
import com.lanlelix.adapter.RecyclerArrayAdapter;
import com.renvovel.teacher.R;
import com.renvovel.teacher.modules.main.bean.InformationMessageBean;
import com.renvovel.teacher.modules.main.viewholder.InformationMessageViewHolder;

/**
 * 资讯列表
 */
public class InformationMessageAdapter extends RecyclerArrayAdapter<InformationMessageBean.Information> {

    public InformationMessageAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not consulted, so every row gets an InformationMessageViewHolder over
        // item_information_message.
        return new InformationMessageViewHolder(parent, R.layout.item_information_message);
    }
}
