/*
 * Fills one list row with a class's appreciation summary from a ClassAppreciationStateBean. The
 * four text views are held as fields, and their initializers run after super(parent, res) returns.
 * Each time the row is bound, setData copies four bean fields into them.
 */
package com.renvovel.teacher.modules.eBook.holder;

import android.support.annotation.LayoutRes;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlelix.adapter.BaseViewHolder;
import com.renvovel.teacher.R;
import com.renvovel.teacher.modules.eBook.bean.ClassAppreciationStateBean;

public class AppreciationPandectViewHolder extends BaseViewHolder<ClassAppreciationStateBean> {

    TextView tv_item_appreciation_class = $(R.id.tv_item_appreciation_class);

    TextView tv_item_appreciation_total = $(R.id.tv_item_appreciation_total);

    TextView tv_item_appreciation_unfinish = $(R.id.tv_item_appreciation_unfinish);

    TextView tv_item_appreciation_finish_rate = $(R.id.tv_item_appreciation_finish_rate);

    public AppreciationPandectViewHolder(ViewGroup parent, @LayoutRes int res) {
        super(parent, res);
    }

    @Override
    public void setData(ClassAppreciationStateBean data) {
        super.setData(data);
        tv_item_appreciation_class.setText(data.room_name);
        tv_item_appreciation_total.setText(data.total);
        // String concatenation turns no_finish into text before it is shown.
        tv_item_appreciation_unfinish.setText("" + data.no_finish);
        // A done_rate of 75, for example, shows as 75%.
        tv_item_appreciation_finish_rate.setText(data.done_rate + "%");
    }
}
