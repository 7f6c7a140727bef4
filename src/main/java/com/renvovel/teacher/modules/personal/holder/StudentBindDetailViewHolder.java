/*
 * Binds one class row of a bind list grouped by grade, showing a grade header only where a group
 * starts, the class name, and its conversion and use rates. A tap on the class block posts a
 * GotoClassSudentDetailEevnt on the shared bus carrying the whole bean. Grouping depends on the
 * caller passing the previous item, so rows must arrive with equal grades next to each other, or
 * the header repeats.
 */
package com.renvovel.teacher.modules.personal.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlelix.adapter.BaseViewHolder;
import com.renvovel.teacher.R;
import com.renvovel.teacher.event.BusProvider;
import com.renvovel.teacher.event.GotoClassSudentDetailEevnt;
import com.renvovel.teacher.modules.personal.bean.StudentBindBean;

public class StudentBindDetailViewHolder extends BaseViewHolder<StudentBindBean> {

    LinearLayout ll_item_grade_name;
    TextView tv_item_bind_grade;
    RelativeLayout ll_item_class_bind;
    TextView tv_item_bind_room;
    TextView tv_item_bind_rate;
    TextView tv_item_bind_userate;

    public StudentBindDetailViewHolder(ViewGroup parent, int res) {
        super(parent, res);
        ll_item_grade_name = $(R.id.ll_item_grade_name);
        tv_item_bind_grade = $(R.id.tv_item_bind_grade);
        ll_item_class_bind = $(R.id.ll_item_class_bind);
        tv_item_bind_room = $(R.id.tv_item_bind_room);
        tv_item_bind_rate = $(R.id.tv_item_bind_rate);
        tv_item_bind_userate = $(R.id.tv_item_bind_userate);
    }

    @Override
    public void setData(final StudentBindBean data,StudentBindBean dataPre) {
        super.setData(data,dataPre);

        // Show the grade header only when the grade changes from the previous item
        if(dataPre != null){
            // For example, items with grades A, A, B show the header on the first and third rows
            // and hide it on the second. Every branch sets the visibility explicitly, so no
            // earlier header state carries over.
            if(dataPre.grade.equals(data.grade)){
                ll_item_grade_name.setVisibility(View.GONE);
            }else{
                ll_item_grade_name.setVisibility(View.VISIBLE);
                tv_item_bind_grade.setText(data.grade);
            }

        }else{
            ll_item_grade_name.setVisibility(View.VISIBLE);
            tv_item_bind_grade.setText(data.grade);
        }

        tv_item_bind_room.setText(data.name);
        tv_item_bind_rate.setText(data.conversion_rate);
        tv_item_bind_userate.setText(data.use_rate);
        ll_item_class_bind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BusProvider.getBusInstance().post(new GotoClassSudentDetailEevnt(data));
            }
        });
    }



}
