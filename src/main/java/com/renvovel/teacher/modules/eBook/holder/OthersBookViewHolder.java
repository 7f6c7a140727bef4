/*
 * Binds one book row from an EBookBean, showing its name and a textbook-version line that
 * CommonUtils.GetPaperRange builds from paper_range.
 */
package com.renvovel.teacher.modules.eBook.holder;

import android.support.annotation.LayoutRes;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlelix.adapter.BaseViewHolder;
import com.renvovel.teacher.R;
import com.renvovel.teacher.modules.eBook.bean.EBookBean;
import com.renvovel.teacher.utils.CommonUtils;
import com.renvovel.teacher.utils.StringUtils;

public class OthersBookViewHolder extends BaseViewHolder<EBookBean> {

    TextView tv_book_grade = $(R.id.tv_item_others_book_grade);

    TextView tv_book_paper = $(R.id.tv_item_others_book_paper);

    public OthersBookViewHolder(ViewGroup parent, @LayoutRes int res) {
        super(parent, res);
    }

    @Override
    public void setData(EBookBean bean) {
        super.setData(bean);
        tv_book_grade.setText(bean.name);
        String paperString = CommonUtils.GetPaperRange(bean.paper_range);
        // When StringUtils.isEmpty reports the converted range empty, the line shows a fixed
        // fallback label instead of the prefix with nothing after it.
        if (StringUtils.isEmpty(paperString)) {
            tv_book_paper.setText("教材版本:" + "不限");
        } else {
            tv_book_paper.setText("教材版本:" + paperString);
        }
    }
}
