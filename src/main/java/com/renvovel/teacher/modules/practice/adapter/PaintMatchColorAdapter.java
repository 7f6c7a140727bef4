package com.renvovel.teacher.modules.practice.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvovel.teacher.R;
import com.renvovel.teacher.modules.practice.beans.MatchColorGroupBean;
import com.renvovel.teacher.modules.practice.beans.MatchColorGroupOptionBean;
import com.renvovel.teacher.utils.StringUtils;
import com.renvovel.teacher.utils.ViewHodler;

import java.util.List;

/**
 * The groups of a colour-matching question: each option with the kind of colour it asks for and
 * the ring colour chosen for it (color_index 1~12; -1 or 0 for none).
 */
public class PaintMatchColorAdapter extends BaseAdapter {

    private final List<MatchColorGroupBean> groups;
    private final Context context;

    /**
     * optionCount and imageCount are the number of options over all groups and of their layers;
     * each option has one layer, so every option gets a row.
     */
    public PaintMatchColorAdapter(List<MatchColorGroupBean> groups, Context context, int optionCount, int imageCount) {
        this.groups = groups;
        this.context = context;
    }

    @Override
    public int getCount() {
        return groups.size();
    }

    @Override
    public Object getItem(int position) {
        return groups.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_match_color_group, parent, false);
        TextView tv_group_name = ViewHodler.get(view, R.id.tv_group_name);
        LinearLayout ll_options = ViewHodler.get(view, R.id.ll_options);
        MatchColorGroupBean group = groups.get(position);
        tv_group_name.setText(group.group_name);
        for (MatchColorGroupOptionBean option : group.optionBeanList) {
            View row = inflater.inflate(R.layout.item_match_color_option, ll_options, false);
            TextView tv_option = ViewHodler.get(row, R.id.tv_option);
            View v_color = ViewHodler.get(row, R.id.v_color);
            tv_option.setText(option.name + (StringUtils.isEmpty(option.color_name) ? "" : "（" + option.color_name + "）"));
            if (option.color_index >= 1 && option.color_index <= 12) {
                v_color.setVisibility(View.VISIBLE);
                v_color.setBackgroundColor(Color.parseColor(StringUtils.getMatchColorByIndex(option.color_index)));
            } else {
                v_color.setVisibility(View.GONE);
            }
            ll_options.addView(row);
        }
        return view;
    }
}
