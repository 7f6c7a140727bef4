/*
 * Shows the grades an activity accepts in an AdapterView. Each string in the list is parsed with
 * StringUtils.parseInt, and the grade name comes from CommonUtils.getGradeByIndex. The list is
 * kept as handed in, not copied, so the caller's later changes show after a notify.
 */
package com.renvovel.teacher.modules.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvovel.teacher.R;
import com.renvovel.teacher.utils.CommonUtils;
import com.renvovel.teacher.utils.StringUtils;

import java.util.List;

/**
 * The grades an activity is open to, one tile each ("1" shows as 一年级).
 */
public class ActivityJoinGradeAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;
    private List<String> list;

    public ActivityJoinGradeAdapter(Context context, List<String> grades) {
        this.list = grades;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The list must not be null. The count is its size at the moment of the call.
        return list.size();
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
        // A recycled row is reused and only a missing one is inflated. The text is set for every
        // position either way, so a reused tile shows its own grade.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_activity_join_grade, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_join_grade)).setText(CommonUtils.getGradeByIndex(StringUtils.parseInt(list.get(position))));
        return convertView;
    }
}
