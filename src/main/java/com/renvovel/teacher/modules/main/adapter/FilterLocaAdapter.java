package com.renvovel.teacher.modules.main.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvovel.teacher.R;
import com.renvovel.teacher.modules.main.bean.LabelBean;

import java.util.List;

/**
 * The labels of one filter grid (全部, 苏少版, 上学期 …); a selected label is drawn filled. The
 * filter screens change the labels' selected marks in getList() and then notify.
 */
public class FilterLocaAdapter extends BaseAdapter {

    private final Context context;
    private List<LabelBean> list;

    public FilterLocaAdapter(Context context, List<LabelBean> list) {
        this.context = context;
        this.list = list;
    }

    public List<LabelBean> getList() {
        return list;
    }

    /**
     * Shows another list of labels, e.g. the textbooks of another subject.
     */
    public void updataLabel(List<LabelBean> labels) {
        this.list = labels;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_filter_label, parent, false);
        }
        LabelBean label = list.get(position);
        TextView tv_label = (TextView) convertView.findViewById(R.id.tv_filter_label);
        tv_label.setText(label.getName());
        tv_label.setSelected(label.isSelected);
        tv_label.setBackgroundResource(label.isSelected ? R.drawable.bg_round_blue_little : R.drawable.bg_corner_blue);
        tv_label.setTextColor(ContextCompat.getColor(context, label.isSelected ? R.color.white : R.color.atten_color));
        return convertView;
    }
}
