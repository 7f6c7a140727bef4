/*
 * Backs the out-of-school activity list with GetHuodongSchoolOutsideDataResponse.DataBean.ListBean
 * items. Whatever the viewType, every row is a HuodongSchoolOutsideHolder, so the binding for this
 * data type lives in that holder.
 */
package com.renvovel.teacher.modules.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lanlelix.adapter.BaseViewHolder;
import com.lanlelix.adapter.RecyclerArrayAdapter;
import com.renvovel.teacher.R;
import com.renvovel.teacher.modules.main.viewholder.HuodongSchoolOutsideHolder;
import com.renvovel.teacher.modules.main.vo.GetHuodongSchoolOutsideDataResponse;

/**
 * 校外活动列表, with the same row layout as the in-school list.
 */
public class HuodongSchoolOutsideAdapter extends RecyclerArrayAdapter<GetHuodongSchoolOutsideDataResponse.DataBean.ListBean> {
    private Context context;
    private int huodong_flag;

    public HuodongSchoolOutsideAdapter(Context context, int huodong_flag) {
        super(context);
        this.context = context;
        this.huodong_flag = huodong_flag;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // The context and huodong_flag from the constructor go unchanged to each holder created.
        return new HuodongSchoolOutsideHolder(parent, R.layout.item_huodong, context, huodong_flag);
    }
}
