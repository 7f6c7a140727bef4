/*
 * RecyclerView adapter for ArtActivityBean items. RecyclerArrayAdapter manages the data, and this
 * class only supplies the row holder.
 */
package com.renvovel.teacher.modules.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lanlelix.adapter.BaseViewHolder;
import com.lanlelix.adapter.RecyclerArrayAdapter;
import com.renvovel.teacher.R;
import com.renvovel.teacher.modules.main.bean.ArtActivityBean;
import com.renvovel.teacher.modules.main.viewholder.ArtActivityViewHolder;

public class ArtActivityAdapter extends RecyclerArrayAdapter<ArtActivityBean> {

    public ArtActivityAdapter(Context context) {
        super(context);
    }

    /**
     * Ignores viewType, so every row is an ArtActivityViewHolder built on item_art_activity.
     */
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ArtActivityViewHolder(parent, R.layout.item_art_activity);
    }
}
