/*
 * Lists e-books in a recycler view, with each EBookBean bound by OthersBookViewHolder.
 */
package com.renvovel.teacher.modules.eBook.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lanlelix.adapter.BaseViewHolder;
import com.lanlelix.adapter.RecyclerArrayAdapter;
import com.renvovel.teacher.R;
import com.renvovel.teacher.modules.eBook.bean.EBookBean;
import com.renvovel.teacher.modules.eBook.holder.OthersBookViewHolder;

/**
 * 电子教材列表
 */
public class OthersBookAdapter extends RecyclerArrayAdapter<EBookBean> {

    public OthersBookAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row gets the same holder and layout; viewType is never read.
        return new OthersBookViewHolder(parent, R.layout.item_others_book);
    }
}
