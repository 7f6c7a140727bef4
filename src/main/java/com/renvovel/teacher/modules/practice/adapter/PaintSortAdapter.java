/*
 * Binds each PaintSortBean to an item with its picture and a number label, reusing a recycled item
 * view when the list offers one. Which number the label shows is fixed for the whole adapter by
 * the showSortIndex flag given at construction.
 */
package com.renvovel.teacher.modules.practice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvovel.teacher.R;
import com.renvovel.teacher.modules.practice.beans.PaintSortBean;
import com.renvovel.teacher.utils.ImageLoaderUtils;
import com.renvovel.teacher.utils.ViewHodler;

import java.util.List;

/**
 * The pictures of an ordering question. With showSortIndex each picture is labelled with the place
 * it was put in (sort_index, "未排" for none), otherwise with its own number (the right order).
 */
public class PaintSortAdapter extends BaseAdapter {

    private final List<PaintSortBean> sortBeans;
    private final Context context;
    private final boolean showSortIndex;

    public PaintSortAdapter(List<PaintSortBean> sortBeans, Context context, boolean showSortIndex) {
        this.sortBeans = sortBeans;
        this.context = context;
        this.showSortIndex = showSortIndex;
    }

    @Override
    public int getCount() {
        return sortBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return sortBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is rebound in full below: both branches set the label and the image is
        // reloaded, so nothing from its previous position is left.
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_paint_sort, parent, false);
        ImageView iv_sort = ViewHodler.get(view, R.id.iv_sort);
        TextView tv_sort_index = ViewHodler.get(view, R.id.tv_sort_index);
        PaintSortBean bean = sortBeans.get(position);
        if (showSortIndex) {
            // Any negative sort_index counts as not placed, and 0 and up are shown as they are.
            // For example, 2 gives "2" and -1 gives "未排".
            tv_sort_index.setText(bean.sort_index < 0 ? "未排" : String.valueOf(bean.sort_index));
        } else {
            // index is printed unchanged, with no offset added.
            tv_sort_index.setText(String.valueOf(bean.index));
        }
        // The image is loaded on every bind, so a reused view's old picture is replaced by this
        // position's.
        ImageLoaderUtils.displayPHeaderByGlide(context, bean.image_url, iv_sort);
        return view;
    }
}
