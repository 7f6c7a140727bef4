/*
 * Lists selected question groups. Each row shows a name, and a line made of the question count and
 * the formatted per-question score. Tapping a row or its delete button posts an update or delete
 * event on the shared bus, carrying the row's bean and the adapter's type string. The adapter does
 * not change its own list on those taps; clearData empties the list in place and redraws.
 */
package com.renvovel.teacher.modules.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvovel.teacher.R;
import com.renvovel.teacher.event.BusProvider;
import com.renvovel.teacher.event.DelSelectQuestionEvent;
import com.renvovel.teacher.event.UpdateSelectQuestionEvent;
import com.renvovel.teacher.modules.main.bean.SelectQuestionBean;
import com.renvovel.teacher.utils.StringUtils;

import java.util.List;

public class SelectedQuestionAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<SelectQuestionBean> selectedList;
    private Context         context;
    /**
     * Passed unchanged into every event this adapter posts.
     */
    private String          type;

    public SelectedQuestionAdapter(Context context, List<SelectQuestionBean> dataList, String type) {
        inflater = LayoutInflater.from(context);
        selectedList = dataList;
        this.context = context;
        this.type = type;
    }

    @Override
    public int getCount() {
        return selectedList.size();
    }

    @Override
    public Object getItem(int i) {
        return selectedList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    //清除数据
    public void clearData() {
        // Clears the caller's list object itself, since it is held by reference.
        selectedList.clear();
        notifyDataSetChanged();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call and any recycled view is ignored, so the listeners
        // set below are always fresh and bound to this row's bean.
        View rowView = inflater.inflate(R.layout.item_selected_question, null);
        LinearLayout ll_item_question = (LinearLayout) rowView.findViewById(R.id.ll_item_question);
        TextView tv_item_selected_q_name = (TextView) rowView.findViewById(R.id.tv_item_selected_q_name);
        TextView tv_item_selected_q_info = (TextView) rowView.findViewById(R.id.tv_item_selected_q_info);
        Button btnDelete = (Button) rowView.findViewById(R.id.btnDelete);
        final SelectQuestionBean data = selectedList.get(i);
        tv_item_selected_q_name.setText(data.name);
        // For a bean with number 5, the line reads "5题 单题分数" followed by whatever
        // StringUtils.formatr returns for the score.
        tv_item_selected_q_info.setText(data.number + "题 " + "单题分数" + StringUtils.formatr(data.score));

        ll_item_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is final so the click listeners can capture it. Whoever subscribes to
                // the event decides what changes.
                BusProvider.getBusInstance().post(new UpdateSelectQuestionEvent(data, type));
            }
        });
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BusProvider.getBusInstance().post(new DelSelectQuestionEvent(data, type));
            }
        });
        return rowView;
    }

}
