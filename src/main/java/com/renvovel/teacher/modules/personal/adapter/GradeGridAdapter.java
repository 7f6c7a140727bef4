/*
 * Shows a grid of rooms for one grade, with each cell showing a room's name. Rooms arrive through
 * addAll into an internal list that starts empty. Tapping a cell posts a ClassStudentDetailEvent
 * on the shared bus carrying the room id, the grade given at construction and the room name.
 */
package com.renvovel.teacher.modules.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvovel.teacher.R;
import com.renvovel.teacher.event.BusProvider;
import com.renvovel.teacher.event.ClassStudentDetailEvent;
import com.renvovel.teacher.modules.login.beans.RoomBean;

import java.util.ArrayList;

/**
 * 年级适配器
 */
public class GradeGridAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<RoomBean> classList;
    private LayoutInflater layoutInflater;
    private String grade;

    public GradeGridAdapter(Context context, String grade) {
        this.context = context;
        this.grade = grade;
        classList = new ArrayList<>();
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Appends rather than replaces, so passing the same rooms twice shows them twice; the grid
     * then redraws.
     */
    public void addAll(ArrayList<RoomBean> typeBeanList) {
        classList.addAll(typeBeanList);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return classList.size();
    }

    @Override
    public Object getItem(int position) {
        return classList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh cell is inflated on every call and convertView is ignored, so no cell view is
        // reused.
        View view = layoutInflater.inflate(R.layout.item_grade_gridview, null);
        // Declared final so the click listener below can capture this position's room.
        final RoomBean typeBean = classList.get(position);
        TextView tvGrade = ((TextView) view.findViewById(R.id.tv_class));
        tvGrade.setText(typeBean.getName());
        tvGrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BusProvider.getBusInstance().post(new ClassStudentDetailEvent(typeBean.room_id,
                        grade, typeBean.name));
            }
        });
        return view;
    }
}
