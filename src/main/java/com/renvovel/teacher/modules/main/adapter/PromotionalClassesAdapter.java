/*
 * Shows a fixed list of names as cells: the constructor takes the list, and getView writes one
 * name into the tv_class_name text of each item_promotional_class cell.
 */
package com.renvovel.teacher.modules.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvovel.teacher.R;

import java.util.List;

/**
 * The classes (or, for a school's activity, the schools) taking part in an art activity, one name
 * a cell.
 */
public class PromotionalClassesAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    /**
     * The caller's list itself, not a copy; there is no method to change it, so the cells follow
     * whatever the caller puts in it.
     */
    private final List<String> names;

    public PromotionalClassesAdapter(Context context, List<String> names) {
        this.inflater = LayoutInflater.from(context);
        this.names = names;
    }

    @Override
    public int getCount() {
        return names.size();
    }

    @Override
    public Object getItem(int position) {
        return names.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled cells are reused and only get new text.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_promotional_class, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_class_name)).setText(names.get(position));
        return convertView;
    }
}
