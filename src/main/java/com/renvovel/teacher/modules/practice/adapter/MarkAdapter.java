/*
 * Shows a list of mark strings for an AdapterView, with one TextView per entry. updateList swaps
 * the held list and notifies the view, and getView inflates a new item_mark_pingfen row on every
 * call.
 */
package com.renvovel.teacher.modules.practice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvovel.teacher.R;
import com.renvovel.teacher.utils.StringUtils;
import com.renvovel.teacher.utils.ViewHodler;

import java.util.List;

public class MarkAdapter extends BaseAdapter {

    private List<String> markBeans;
    private Context context;
    private LayoutInflater layoutInflater;

    /**
     * The list must be non-null, since getCount calls size on it.
     */
    public MarkAdapter(List<String> unitBeans, Context context) {
        this.markBeans = unitBeans;
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return markBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return markBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void updateList(List<String> unitBeans) {
        this.markBeans = unitBeans;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = layoutInflater.inflate(R.layout.item_mark_pingfen,null);
        TextView tv_mark = ViewHodler.get(view, R.id.tv_mark);

        String eBookUnitBean = markBeans.get(position);
        // Entries for which StringUtils.isEmpty is true leave tv_mark with the text from the
        // layout.
        if (!StringUtils.isEmpty(eBookUnitBean)) {
            tv_mark.setText(eBookUnitBean);
        }

        return view;
    }
}
