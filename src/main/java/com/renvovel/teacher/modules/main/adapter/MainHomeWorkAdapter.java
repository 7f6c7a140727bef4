/*
 * Backs a list of recent homework: the list passed to the constructor is the only data source, and
 * getView fills item_main_homework rows with the name, the submission count and the review state.
 */
package com.renvovel.teacher.modules.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvovel.teacher.R;
import com.renvovel.teacher.modules.main.bean.RecentHomeworkBean;

import java.util.List;

/**
 * 首页最近作业：名称、提交人数和批阅状态。
 */
public class MainHomeWorkAdapter extends BaseAdapter {

    /**
     * Refers to the caller's list rather than copying it, and the adapter has no way to add items,
     * so the caller owns the data.
     */
    private List<RecentHomeworkBean> homeworkList;
    private LayoutInflater layoutInflater;

    public MainHomeWorkAdapter(Context context, List<RecentHomeworkBean> homeworkList) {
        this.layoutInflater = LayoutInflater.from(context);
        this.homeworkList = homeworkList;
    }

    @Override
    public int getCount() {
        return homeworkList.size();
    }

    @Override
    public Object getItem(int position) {
        return homeworkList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a missing row view is inflated; a recycled one has its three texts overwritten.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_main_homework, parent, false);
        }
        // For record_num 12 and record_nums 40 the count reads "12/40人"; any record_over other
        // than 1 shows 阅卷中.
        RecentHomeworkBean bean = homeworkList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_homework_name)).setText(bean.homeworks_name);
        ((TextView) convertView.findViewById(R.id.tv_homework_num)).setText(bean.record_num + "/" + bean.record_nums + "人");
        // record_over：1 批阅完成，0 阅卷中
        ((TextView) convertView.findViewById(R.id.tv_homework_state)).setText(bean.record_over == 1 ? "批阅完成" : "阅卷中");
        return convertView;
    }
}
