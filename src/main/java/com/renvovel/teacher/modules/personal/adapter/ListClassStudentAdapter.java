/*
 * Fills a list view with the students of a class from a caller-supplied list. Each row shows the
 * name, student number and system number. The name is coloured blue when is_conversion is 1 and
 * red otherwise. Tapping the row's done view posts a ResetStudentPswEvent with that student's id
 * and name on the shared bus. Recycled rows reuse a holder saved as the view tag.
 */
package com.renvovel.teacher.modules.personal.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvovel.teacher.R;
import com.renvovel.teacher.event.BusProvider;
import com.renvovel.teacher.event.ResetStudentPswEvent;
import com.renvovel.teacher.modules.personal.vo.ClassStudentResponse;

import java.util.List;

/**
 * 班级学生
 */
public class ListClassStudentAdapter extends BaseAdapter {

    private Context context;
    private String grade;
    /**
     * Kept by reference, so the caller's list sets the row count and order.
     */
    private List<ClassStudentResponse.classStudent.studentInfo> studentList;
    private LayoutInflater layoutInflater;

    public ListClassStudentAdapter(Context context, List<ClassStudentResponse.classStudent.studentInfo> list) {
        this.context = context;
        this.studentList = list;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return studentList.size();
    }

    @Override
    public Object getItem(int position) {
        return studentList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StudentViewHolder holder;
        // With no recycled row, a new one is inflated and its four text views cached in a holder
        // saved as the tag; otherwise that holder is read back.
        if (convertView == null) {
            holder = new StudentViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_class_student, null);
            holder.tv_student_name = ((TextView) convertView.findViewById(R.id.tv_student_name));
            holder.tv_student_num = ((TextView) convertView.findViewById(R.id.tv_student_num));
            holder.tv_student_no = ((TextView) convertView.findViewById(R.id.tv_student_no));
            holder.tv_student_done = ((TextView) convertView.findViewById(R.id.tv_student_done));
            convertView.setTag(holder);
        } else {
            holder = (StudentViewHolder) convertView.getTag();
        }

        final ClassStudentResponse.classStudent.studentInfo data = studentList.get(position);
         // Only the exact value 1 gives blue; 0 or any other value gives red.
         if (data.is_conversion == 1) {
            holder.tv_student_name.setTextColor(Color.parseColor("#3FA4FF"));
        } else {
            holder.tv_student_name.setTextColor(Color.parseColor("#FF4B4B"));
        }

        holder.tv_student_name.setText(data.name);
        holder.tv_student_num.setText(data.student_no);
        holder.tv_student_no.setText(data.system_no);
        // A new listener is set on every bind, replacing the one a recycled row carried. This way
        // a tap always refers to the student now shown at this position.
        holder.tv_student_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BusProvider.getBusInstance().post(new ResetStudentPswEvent(data.id, data.name));
            }
        });
        return convertView;
    }

    /**
     * Caches the four text views of one row so a recycled row skips findViewById.
     */
    public class StudentViewHolder {
        public TextView tv_student_name;
        public TextView tv_student_num;
        public TextView tv_student_no;
        public TextView tv_student_done;
    }
}
