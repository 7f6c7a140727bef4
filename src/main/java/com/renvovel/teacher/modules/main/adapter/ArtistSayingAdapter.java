/*
 * RecyclerView adapter for ArtistSayingBean items. The list is held by RecyclerArrayAdapter, and
 * this class only picks the holder.
 */
package com.renvovel.teacher.modules.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lanlelix.adapter.BaseViewHolder;
import com.lanlelix.adapter.RecyclerArrayAdapter;
import com.renvovel.teacher.R;
import com.renvovel.teacher.modules.main.bean.ArtistSayingBean;
import com.renvovel.teacher.modules.main.viewholder.ArtistSayingViewHolder;

public class ArtistSayingAdapter extends RecyclerArrayAdapter<ArtistSayingBean> {

    public ArtistSayingAdapter(Context context) {
        super(context);
    }

    /**
     * Ignores viewType, so every row is an ArtistSayingViewHolder inflated from
     * item_artist_saying.
     */
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ArtistSayingViewHolder(parent, R.layout.item_artist_saying);
    }
}
