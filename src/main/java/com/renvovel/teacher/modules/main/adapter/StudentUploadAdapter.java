/*
 * Supplies student-upload rows to a RecyclerArrayAdapter. The list type, context, huodong flag and
 * evaluation setting given to the constructor are kept and passed unchanged to each
 * StudentUploadViewHolder, where they shape how a row is shown.
 */
package com.renvovel.teacher.modules.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lanlelix.adapter.BaseViewHolder;
import com.lanlelix.adapter.RecyclerArrayAdapter;
import com.renvovel.teacher.R;
import com.renvovel.teacher.modules.main.viewholder.StudentUploadViewHolder;
import com.renvovel.teacher.modules.main.vo.StudentUploadResponse;

/**
 * 学生上报
 */

public class StudentUploadAdapter extends RecyclerArrayAdapter<StudentUploadResponse.DataBean.ListBean> {
    int type;
    boolean evaluationConfig;
    int     huodong_flag;
    Context context;

    /**
     * The caller's huodongFlag is stored in huodong_flag, and the context is kept in addition to
     * being passed to super.
     */
    public StudentUploadAdapter(Context context, int type, int huodongFlag, boolean evaluationConfig) {
        super(context);
        this.type = type;
        this.context = context;
        huodong_flag = huodongFlag;
        this.evaluationConfig = evaluationConfig;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new StudentUploadViewHolder(parent, R.layout.item_student_upload, type, context, huodong_flag, evaluationConfig);
    }
}
