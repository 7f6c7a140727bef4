/*
 * Binds one student who has not finished the homework to a row showing name and student number. A
 * tap on the tip view becomes a TipStudentFinishHomeworkEevnt, posted on the shared bus with that
 * student's record.
 */
package com.renvovel.teacher.modules.main.viewholder;

import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlelix.adapter.BaseViewHolder;
import com.renvovel.teacher.R;
import com.renvovel.teacher.event.BusProvider;
import com.renvovel.teacher.event.TipStudentFinishHomeworkEevnt;
import com.renvovel.teacher.modules.main.bean.MissHomeworkStudentBean;

public class HomeworkMissViewHolder extends BaseViewHolder<MissHomeworkStudentBean> {

    TextView tv_item_homework_miss_name = $(R.id.tv_item_homework_miss_name);

    TextView tv_item_homework_miss_account = $(R.id.tv_item_homework_miss_account);

    TextView tv_item_homework_tip = $(R.id.tv_item_homework_tip);

    public HomeworkMissViewHolder(ViewGroup parent, @LayoutRes int res) {
        super(parent, res);
    }

    @Override
    public void setData(final MissHomeworkStudentBean data) {
        super.setData(data);
        tv_item_homework_miss_name.setText(data.name);
        tv_item_homework_miss_account.setText(data.student_no);

        // The listener is replaced on every bind, so a recycled row posts the student it currently
        // shows rather than one it showed earlier.
        tv_item_homework_tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BusProvider.getBusInstance().post(new TipStudentFinishHomeworkEevnt(data));
            }
        });
    }
}
