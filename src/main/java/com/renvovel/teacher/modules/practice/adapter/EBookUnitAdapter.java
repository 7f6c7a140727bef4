/*
 * Shows EBookUnitBean unit names as boxed labels for an AdapterView, filling or outlining each box
 * according to its isSelect flag. updateList replaces the held list and notifies the view, so
 * getCount and getView read the new one.
 */
package com.renvovel.teacher.modules.practice.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvovel.teacher.R;
import com.renvovel.teacher.modules.eBook.bean.EBookUnitBean;
import com.renvovel.teacher.utils.DisplayUtil;
import com.renvovel.teacher.utils.ViewHodler;

import java.util.List;

public class EBookUnitAdapter extends BaseAdapter {

    private List<EBookUnitBean> unitBeans;
    private Context context;
    private LayoutInflater layoutInflater;

    /**
     * The list must be non-null, since getCount calls size on it; an empty list gives an empty
     * view.
     */
    public EBookUnitAdapter(List<EBookUnitBean> unitBeans, Context context) {
        this.unitBeans = unitBeans;
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return unitBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return unitBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void updateList(List<EBookUnitBean> unitBeans) {
        this.unitBeans = unitBeans;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = layoutInflater.inflate(R.layout.item_ebook_unit,null);
        TextView tv_unit = ViewHodler.get(view, R.id.tv_unit);

        EBookUnitBean eBookUnitBean = unitBeans.get(position);
        tv_unit.setText(eBookUnitBean.unitName);

        // Padding is 2dp left and right and 3dp top and bottom, converted to pixels for the device
        // by DisplayUtil.dp2px.
        tv_unit.setPadding(DisplayUtil.dp2px(context, 2), DisplayUtil.dp2px(context, 3), DisplayUtil.dp2px(context, 2), DisplayUtil.dp2px(context, 3));

        // Selected units use the filled bg_round_blue with white text; unselected units use the
        // border_blue outline with #58aacb text.
        if (eBookUnitBean.isSelect) {
            tv_unit.setBackgroundResource(R.drawable.bg_round_blue);
            tv_unit.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            tv_unit.setBackgroundResource(R.drawable.border_blue);
            tv_unit.setTextColor(Color.parseColor("#58aacb"));
        }

        return view;
    }
}
