/*
 * Backs a RecyclerArrayAdapter list of wrapped fill-in answer items and holds settings shared by
 * all its rows. Each view holder is built from item_fillin_option, the testIndex given at
 * construction and this adapter itself. The edit flag, the UserFillInBean list and the teacher
 * flag are kept here behind plain getters and setters.
 */
package com.renvovel.teacher.modules.practice.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lanlelix.adapter.BaseViewHolder;
import com.lanlelix.adapter.RecyclerArrayAdapter;
import com.renvovel.teacher.R;
import com.renvovel.teacher.modules.practice.beans.FillInAnswer;
import com.renvovel.teacher.modules.practice.beans.ItemWrapper;
import com.renvovel.teacher.modules.practice.beans.UserFillInBean;
import com.renvovel.teacher.modules.practice.holder.FillInOptionViewHolder;

import java.util.List;

/**
 * 填空题选项adapter
 *
 */

public class FillInOptionAdapter extends RecyclerArrayAdapter<ItemWrapper<FillInAnswer.Item>> {
    private int testIndex;
    /**
     * The flags start false, and textEd stays null until setTextEd is called. None of the setters
     * notifies the list, so changing them does not by itself rebind rows already on screen.
     */
    private boolean isTeacherAnay = false;
    /**
     * 是否有编辑的权限
     */
    private boolean ifCanEdit;
    /**
     * 文本编辑集合
     */
    private List<UserFillInBean> textEd;

    private FillInOptionViewHolder fillInOptionViewHolder;

    public FillInOptionAdapter(Context context, int index) {
        super(context);
        testIndex = index;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the most recently created holder is kept in this field; each call overwrites it.
        fillInOptionViewHolder = new FillInOptionViewHolder(parent, R.layout.item_fillin_option,testIndex, this);
        return fillInOptionViewHolder;
    }

    /**
     * 是否可以编辑
     * @return
     */
    public boolean isCanEdit() {
        return ifCanEdit;
    }

    /**
     * 设置是否可以编辑
     * @param canEdit 是否可以编辑
     */
    public void setCanEdit(boolean canEdit) {
        ifCanEdit = canEdit;
    }

    /**
     * 文本编辑集合
     * @return
     */
    public List<UserFillInBean> getTextEd() {
        return textEd;
    }

    public void setTextEd(List<UserFillInBean> textEd) {
        this.textEd = textEd;
    }

    public boolean isTeacherAnay() {
        return isTeacherAnay;
    }

    public void setTeacherAnay(boolean teacherAnay) {
        isTeacherAnay = teacherAnay;
    }

}
