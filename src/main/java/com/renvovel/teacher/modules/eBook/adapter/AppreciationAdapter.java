/*
 * Adapts a list of appreciation tasks to list rows. A row layout is inflated only when no recycled
 * row is passed in, and its three text views are filled from the task at that position.
 */
package com.renvovel.teacher.modules.eBook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvovel.teacher.R;
import com.renvovel.teacher.modules.eBook.bean.AppreciationTaskBean;

import java.util.List;

/**
 * 赏析任务列表（首页最近赏析、电子教材页）：任务名、截止时间和提交人数。
 */
public class AppreciationAdapter extends BaseAdapter {

    private List<AppreciationTaskBean> taskList;
    private LayoutInflater layoutInflater;

    public AppreciationAdapter(Context context, List<AppreciationTaskBean> taskList) {
        this.layoutInflater = LayoutInflater.from(context);
        this.taskList = taskList;
    }

    @Override
    public int getCount() {
        // taskList must not be null; changes to it show only after notifyDataSetChanged.
        return taskList.size();
    }

    @Override
    public Object getItem(int position) {
        return taskList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row keeps its old texts, so every field is rewritten below for each position.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_appreciation_task, parent, false);
        }
        AppreciationTaskBean bean = taskList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_appreciation_name)).setText(bean.name);
        ((TextView) convertView.findViewById(R.id.tv_appreciation_time)).setText("截止：" + bean.deadline_time);
        ((TextView) convertView.findViewById(R.id.tv_appreciation_num)).setText("已提交 " + bean.record_num + " 人");
        return convertView;
    }
}
