/*
 * Supplies score-statistics rows to a RecyclerArrayAdapter. Each row is a ScoreStatisticViewHolder
 * that receives the max_width and type values given to this adapter's constructor.
 */
package com.renvovel.teacher.modules.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lanlelix.adapter.BaseViewHolder;
import com.lanlelix.adapter.RecyclerArrayAdapter;
import com.renvovel.teacher.R;
import com.renvovel.teacher.modules.main.bean.ScoreStatisticsBean;
import com.renvovel.teacher.modules.main.viewholder.ScoreStatisticViewHolder;

public class ScoreStatisticAdapter extends RecyclerArrayAdapter<ScoreStatisticsBean> {
int type;
int max_width;
    /**
     * Stores both values so that every holder created later gets the same max_width and type.
     */
    public ScoreStatisticAdapter(Context context,int max_width,int type) {
        super(context);
        this.max_width = max_width;
        this.type = type;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ScoreStatisticViewHolder(parent, R.layout.item_score_statistics,max_width,type);
    }
}
