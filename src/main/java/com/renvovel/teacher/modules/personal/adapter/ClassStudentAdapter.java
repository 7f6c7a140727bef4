/*
 * Backs a recycler list of class student entries. Every row, whatever its viewType, is a
 * ClassStudentViewHolder over the item_class_student layout, while item storage comes from the
 * RecyclerArrayAdapter superclass.
 */
package com.renvovel.teacher.modules.personal.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lanlelix.adapter.BaseViewHolder;
import com.lanlelix.adapter.RecyclerArrayAdapter;
import com.renvovel.teacher.R;
import com.renvovel.teacher.modules.personal.holder.ClassStudentViewHolder;
import com.renvovel.teacher.modules.personal.vo.ClassStudentResponse;

/**
 * 班级学生
 */
public class ClassStudentAdapter extends RecyclerArrayAdapter<ClassStudentResponse.classStudent.studentInfo> {

    public ClassStudentAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ClassStudentViewHolder(parent, R.layout.item_class_student);
    }
}
