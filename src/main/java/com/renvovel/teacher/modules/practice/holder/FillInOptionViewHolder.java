/*
 * Binds one blank of a fill-in question, asking the adapter it was built with whether editing is
 * allowed, what has been written so far and whether the right text is shown. Each call to setData
 * resets every view it touches, so a recycled holder carries nothing over from its previous blank.
 */
package com.renvovel.teacher.modules.practice.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lanlelix.adapter.BaseViewHolder;
import com.renvovel.teacher.R;
import com.renvovel.teacher.modules.practice.adapter.FillInOptionAdapter;
import com.renvovel.teacher.modules.practice.beans.FillInAnswer;
import com.renvovel.teacher.modules.practice.beans.ItemWrapper;
import com.renvovel.teacher.modules.practice.beans.UserFillInBean;

import java.util.List;

/**
 * One blank of a fill-in question: its number, what was written in it (editable when the adapter
 * allows), and for the teacher's analysis the right text.
 */
public class FillInOptionViewHolder extends BaseViewHolder<ItemWrapper<FillInAnswer.Item>> {

    private final int testIndex;
    private final FillInOptionAdapter adapter;
    private final TextView tv_option_index;
    private final EditText et_option;
    private final TextView tv_option_right;

    public FillInOptionViewHolder(ViewGroup parent, int res, int testIndex, FillInOptionAdapter adapter) {
        super(parent, res);
        this.testIndex = testIndex;
        this.adapter = adapter;
        tv_option_index = $(R.id.tv_option_index);
        et_option = $(R.id.et_option);
        tv_option_right = $(R.id.tv_option_right);
    }

    @Override
    public void setData(ItemWrapper<FillInAnswer.Item> data) {
        // Blank indices start at 0 and are shown from 1, so index 0 is labelled "1".
        tv_option_index.setText(String.valueOf(data.index + 1));
        et_option.setEnabled(adapter.isCanEdit());
        // The tag is the question's testIndex from the constructor. It is the same on every blank
        // of that question, not the blank's own index.
        et_option.setTag(testIndex);
        List<UserFillInBean> textEd = adapter.getTextEd();
        String written = null;
        if (textEd != null) {
            // Written answers are matched by index, which must use the same 0-based count as
            // ItemWrapper.index. The loop does not stop at a match, so with duplicate indices the
            // last entry wins.
            for (UserFillInBean bean : textEd) {
                if (bean.index == data.index) {
                    written = bean.text;
                }
            }
        }
        // With no match, written stays null, which clears the field rather than leaving text from
        // the holder's previous blank.
        et_option.setText(written);
        // The right text is shown only in the teacher's analysis and only when the blank has an
        // item. Otherwise the view is hidden again, so a reused holder does not keep it.
        if (adapter.isTeacherAnay() && data.item != null) {
            tv_option_right.setVisibility(View.VISIBLE);
            tv_option_right.setText("正确答案：" + data.item.text);
        } else {
            tv_option_right.setVisibility(View.GONE);
        }
    }
}
