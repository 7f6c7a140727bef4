/*
 * Binds one exam record to a list row: exam type, name, classroom, start time, class and head
 * count, plus two status lines built from integer codes. One status line is for the computer test
 * (state) and one for the paper test (offline_state and offline_type). Each line is HTML with a
 * font tag, so only the status word takes its own color. setData runs on every bind, so the
 * visibility and text of each status view are set again from the new record.
 */
package com.renvovel.teacher.modules.main.viewholder;

import android.support.annotation.LayoutRes;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlelix.adapter.BaseViewHolder;
import com.renvovel.teacher.R;
import com.renvovel.teacher.modules.main.bean.ExamBean;
import com.renvovel.teacher.utils.StringUtils;

public class ExamViewHolder extends BaseViewHolder<ExamBean> {

    TextView tv_item_exam_comp_state = $(R.id.tv_item_exam_comp_state);
    TextView tv_item_exam_pen_state = $(R.id.tv_item_exam_pen_state);
    TextView tv_item_exam_rank = $(R.id.tv_item_exam_rank);
    TextView tv_item_exam_name = $(R.id.tv_item_exam_name);
    TextView tv_item_exam_room = $(R.id.tv_item_exam_room);
    TextView tv_item_exam_class = $(R.id.tv_item_exam_class);
    TextView tv_item_exam_date = $(R.id.tv_item_exam_date);
    TextView tv_item_exam_num = $(R.id.tv_item_exam_num);

    private int type;

    public ExamViewHolder(ViewGroup parent, @LayoutRes int res, int type) {
        super(parent, res);
        this.type = type;
    }

    @Override
    public void setData(ExamBean data) {
        super.setData(data);
        tv_item_exam_rank.setText(data.exam_type);
        tv_item_exam_name.setText(data.name);
        tv_item_exam_room.setText("教室: " + data.classroom_name);
        // Stays empty when state is 0, so the hidden view also gets blank text. A state outside
        // 0–2 keeps the view's visibility from the previous bind and blanks its text.
        String compString = "";

        // Code 1 shows the in-progress word and 2 the ended word, each in its own font color; 0
        // hides the view.
        switch (data.state) {
            case 0:
                tv_item_exam_comp_state.setVisibility(View.GONE);
                break;
            case 1: //进行中
                tv_item_exam_comp_state.setVisibility(View.VISIBLE);
                compString = "机试：<font color='#F56C6C'>进行中</font>";

                break;
            case 2: //已结束
                tv_item_exam_comp_state.setVisibility(View.VISIBLE);
                compString = "机试：<font color='#838D98'>已结束</font>";

                break;
            default:
                break;
        }
        // Html.fromHtml turns the font tag into colored spans, so the label prefix keeps the
        // view's normal color.
        tv_item_exam_comp_state.setText(Html.fromHtml(compString));

        String penString = "";

        // offline_type 2 replaces the step label in states 1–3 with a single offline-marking
        // label. In state 4 it shows only the ended word, without the step chain.
        switch (data.offline_state) {
            case 0:
                tv_item_exam_pen_state.setVisibility(View.GONE);
                break;
            case 1: //未开始
                tv_item_exam_pen_state.setVisibility(View.VISIBLE);
                if (data.offline_type == 2) {
                    penString = "笔试：<font color='#67C23A'>线下阅卷</font>";
                } else {
                    penString = "笔试：<font color='#838D98'>未开始</font>";
                }

                break;
            case 2: //答题卡扫描
                tv_item_exam_pen_state.setVisibility(View.VISIBLE);
                if (data.offline_type == 2) {
                    penString = "笔试：<font color='#67C23A'>线下阅卷</font>";
                } else {
                    penString = "笔试：<font color='#F56C6C'>答题卡扫描</font>";
                }

                break;
            case 3: //阅卷
                tv_item_exam_pen_state.setVisibility(View.VISIBLE);
                if (data.offline_type == 2) {
                    penString = "笔试：<font color='#67C23A'>线下阅卷</font>";
                } else {
                    // Later steps list the steps already passed as plain text before the current
                    // one. For example, state 3 with offline_type 1 renders the scan step, an
                    // arrow, then the marking step in color.
                    penString = "笔试：答题卡扫描 > <font color='#F56C6C'>阅卷</font>";
                }

                break;
            case 4: //已结束
                tv_item_exam_pen_state.setVisibility(View.VISIBLE);
                if (data.offline_type == 2) {
                    penString = "笔试：<font color='#838D98'>已结束</font>";
                } else {
                    penString = "笔试：答题卡扫描 > 阅卷 > <font color='#838D98'>已结束</font>";
                }

                break;
            default:
                break;
        }
        tv_item_exam_pen_state.setText(Html.fromHtml(penString));
        tv_item_exam_date.setText(data.start_time);

        // Both the grade and the room string are needed; if either is empty the row shows none.
        // Otherwise year_grade "G3" and room_id_str "2" give "班级: G3(2)".
        if (StringUtils.isEmpty(data.year_grade) || StringUtils.isEmpty(data.room_id_str)) {
            tv_item_exam_class.setText("班级: 无");
        } else {
            tv_item_exam_class.setText("班级: " + data.year_grade + "(" + data.room_id_str + ")");
        }
        tv_item_exam_num.setText("人数: " + data.student_num);

    }
}
