/*
 * Binds one student row from the class student response by filling three text views with the name,
 * student number and system number. A tap on the done view posts a ResetStudentPswEvent on the
 * shared bus with the student's id and name, and whatever subscribes to that event does the work.
 */
package com.renvovel.teacher.modules.personal.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlelix.adapter.BaseViewHolder;
import com.renvovel.teacher.R;
import com.renvovel.teacher.event.BusProvider;
import com.renvovel.teacher.event.ResetStudentPswEvent;
import com.renvovel.teacher.modules.personal.vo.ClassStudentResponse;

public class ClassStudentViewHolder extends BaseViewHolder<ClassStudentResponse.classStudent.studentInfo> {

    TextView tv_student_name;
    TextView tv_student_num;
    TextView tv_student_no;
    TextView tv_student_done;

    public ClassStudentViewHolder(ViewGroup parent, int res) {
        super(parent, res);
        tv_student_name = $(R.id.tv_student_name);
        tv_student_num = $(R.id.tv_student_num);
        tv_student_no = $(R.id.tv_student_no);
        tv_student_done = $(R.id.tv_student_done);
    }

    @Override
    public void setData(final ClassStudentResponse.classStudent.studentInfo data) {
        super.setData(data);

        tv_student_name.setText(data.name);
        // The names cross over here: tv_student_num shows student_no and tv_student_no shows
        // system_no.
        tv_student_num.setText(data.student_no);
        tv_student_no.setText(data.system_no);

        tv_student_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BusProvider.getBusInstance().post(new ResetStudentPswEvent(data.id,data.name));
            }
        });
    }
}
