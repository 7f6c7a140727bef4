/*
 * Feeds a list view from a caller-supplied list of UseRateBean entries. Each row shows the entry's
 * name next to an icon that marks whether is_conversion equals 1. Recycled rows keep their child
 * views in a holder stored as the view's tag, so each row looks up its views only once.
 */
package com.renvovel.teacher.modules.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvovel.teacher.R;
import com.renvovel.teacher.modules.personal.bean.UseRateBean;

import java.util.List;

/**
 * 转化率
 */
public class AppRateAdapter extends BaseAdapter {

    /**
     * The caller's list is kept by reference, so its size and order decide every row shown.
     */
    private List<UseRateBean> rateList;
    private LayoutInflater inflater;

    public AppRateAdapter(Context context, List<UseRateBean> rateList) {
        this.inflater = LayoutInflater.from(context);
        this.rateList = rateList;
    }

    @Override
    public int getCount() {
        return rateList.size();
    }

    @Override
    public Object getItem(int position) {
        return rateList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RateViewHolder holder;
        // A null convertView means no recycled row is available, so a new row is inflated and its
        // views are cached in a holder saved as the tag; otherwise that saved holder is read back.
        if (convertView == null) {
            holder = new RateViewHolder();
            convertView = inflater.inflate(R.layout.item_atten_student_info, null);
            holder.attenState = ((ImageView) convertView.findViewById(R.id.img_item_atten_student_state));
            holder.studentName = ((TextView) convertView.findViewById(R.id.tv_item_atten_student_name));
            convertView.setTag(holder);
        } else {
            holder = (RateViewHolder) convertView.getTag();
        }

        UseRateBean info = rateList.get(position);
        // Only the exact value 1 shows the yes icon; 0 or any other value shows the no icon.
        if (info.is_conversion == 1) {
            holder.attenState.setBackgroundResource(R.mipmap.atten_yes);
        } else {
            holder.attenState.setBackgroundResource(R.mipmap.atten_no);
        }

        holder.studentName.setText(info.name);
        return convertView;
    }

    public class RateViewHolder {
        public ImageView attenState;
        public TextView studentName;
    }


}
