/*
 * Backs a grid of icon-and-name cells: callers append MainGridTypeBean entries through addAll, and
 * getView draws each one from item_main_grid, reusing recycled cells.
 */
package com.renvovel.teacher.modules.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvovel.teacher.R;
import com.renvovel.teacher.modules.main.bean.MainGridTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页功能格子（练习库、试卷库、校内活动、校外活动）。
 */
public class MainGridAdapter extends BaseAdapter {

    /**
     * Starts empty, so the grid shows nothing until addAll is called.
     */
    private List<MainGridTypeBean> typeList = new ArrayList<>();
    private LayoutInflater layoutInflater;

    public MainGridAdapter(Context context) {
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Appends rather than replaces, so calling it twice with the same list shows each cell twice;
     * notifyDataSetChanged makes the grid redraw.
     */
    public void addAll(List<MainGridTypeBean> typeBeanList) {
        typeList.addAll(typeBeanList);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return typeList.size();
    }

    @Override
    public Object getItem(int position) {
        return typeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids do not stay with an item if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is filled again as it is; only a missing one is inflated.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_main_grid, parent, false);
        }
        MainGridTypeBean bean = typeList.get(position);
        ((ImageView) convertView.findViewById(R.id.iv_grid_image)).setImageResource(bean.image_res);
        ((TextView) convertView.findViewById(R.id.tv_grid_name)).setText(bean.type_name);
        return convertView;
    }
}
