/*
 * Binds one grade section, made of a grade title and a grid of that grade's classes.
 */
package com.renvovel.teacher.modules.personal.holder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlelix.adapter.BaseViewHolder;
import com.renvovel.teacher.R;
import com.renvovel.teacher.common.views.MyGridView;
import com.renvovel.teacher.modules.personal.adapter.GradeGridAdapter;
import com.renvovel.teacher.modules.personal.bean.MyGradeBean;

public class MyGradeViewHolder extends BaseViewHolder<MyGradeBean> {

    TextView grade_tv;
    MyGridView grid_view;

    public MyGradeViewHolder(ViewGroup parent, int res) {
        super(parent, res);
        grade_tv = $(R.id.tv_grade);
        grid_view = $(R.id.grid_view);
    }

    @Override
    public void setData(MyGradeBean data) {
        super.setData(data);

        grade_tv.setText(data.grade);

        // A new GradeGridAdapter, built from the context and the grade, is created on every bind
        // and attached before the class list is added, so a reused holder never keeps another
        // grade's classes.
        GradeGridAdapter gradeGridAdapter = new GradeGridAdapter(getContext(),data.grade);
        grid_view.setAdapter(gradeGridAdapter);
        gradeGridAdapter.addAll(data.classList);
    }
}
