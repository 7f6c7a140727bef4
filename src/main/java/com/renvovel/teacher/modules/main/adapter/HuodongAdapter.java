/*
 * Backs the in-school activity list with GetHuodongSchoolResponse.DataBean.ListBean items. Every
 * row is a HuodongHolder on item_huodong.
 */
package com.renvovel.teacher.modules.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lanlelix.adapter.BaseViewHolder;
import com.lanlelix.adapter.RecyclerArrayAdapter;
import com.renvovel.teacher.R;
import com.renvovel.teacher.modules.main.viewholder.HuodongHolder;
import com.renvovel.teacher.modules.main.vo.GetHuodongSchoolResponse;

/**
 * 校内活动列表
 */
public class HuodongAdapter extends RecyclerArrayAdapter<GetHuodongSchoolResponse.DataBean.ListBean> {
    private Context context;
    /**
     * Set once at construction and handed unchanged, with the context, to every HuodongHolder this
     * adapter creates.
     */
    private int huodong_flag;

    public HuodongAdapter(Context context, int huodong_flag) {
        super(context);
        this.context = context;
        this.huodong_flag = huodong_flag;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new HuodongHolder(parent, R.layout.item_huodong, context, huodong_flag);
    }
}
