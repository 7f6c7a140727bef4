/*
 * Shows one student who missed an exam: class label, name, and student number, copied straight
 * from the bean.
 */
package com.renvovel.teacher.modules.main.viewholder;

import android.support.annotation.LayoutRes;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlelix.adapter.BaseViewHolder;
import com.renvovel.teacher.R;
import com.renvovel.teacher.modules.main.bean.MissExamStudentBean;

public class ExamMissViewHolder extends BaseViewHolder<MissExamStudentBean> {

    TextView tv_item_exam_miss_class;
    TextView tv_item_exam_miss_name;
    TextView tv_item_exam_miss_account;

    public ExamMissViewHolder(ViewGroup parent, @LayoutRes int res) {
        super(parent, res);

        tv_item_exam_miss_class = $(R.id.tv_item_exam_miss_class);
        tv_item_exam_miss_name = $(R.id.tv_item_exam_miss_name);
        tv_item_exam_miss_account = $(R.id.tv_item_exam_miss_account);
    }

    @Override
    public void setData(MissExamStudentBean data) {
        super.setData(data);

        // year_grade and classname are concatenated with no separator, so any spacing must already
        // be part of the values.
        tv_item_exam_miss_class.setText(data.year_grade + data.classname);
        tv_item_exam_miss_name.setText(data.name);
        tv_item_exam_miss_account.setText(data.student_no);
    }
}
