/*
 * Binds one homework item to a swipeable row and sends the row's actions through the shared event
 * bus. setData sets the status label, action labels and swipe permission from homeworks_status,
 * builds the textbook line from stype and the two range fields, and picks a date. It then attaches
 * four click listeners. Each listener posts an event with the bound item, or only its id for
 * delete, together with the type given to the constructor, so the subscriber can tell which list
 * the tap came from.
 */
package com.renvovel.teacher.modules.main.viewholder;

import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlelix.adapter.BaseViewHolder;
import com.renvovel.teacher.R;
import com.renvovel.teacher.common.NoDoubleClickListener;
import com.renvovel.teacher.common.views.SwipeMenuLayout;
import com.renvovel.teacher.event.BusProvider;
import com.renvovel.teacher.event.CheckHomeworkEevnt;
import com.renvovel.teacher.event.DelHomeworkEevnt;
import com.renvovel.teacher.event.HomeworkLayoutEevnt;
import com.renvovel.teacher.event.HomeworkPreviewEevnt;
import com.renvovel.teacher.modules.main.bean.HomeworkBean;
import com.renvovel.teacher.utils.CommonUtils;
import com.renvovel.teacher.utils.StringUtils;

public class HomeworkViewHolder extends BaseViewHolder<HomeworkBean> {

    TextView tv_item_homework_type = $(R.id.tv_item_homework_type);

    TextView tv_item_homework_name = $(R.id.tv_item_homework_name);

    TextView tv_item_homework_state = $(R.id.tv_item_homework_state);

    TextView tv_item_homework_textbook = $(R.id.tv_item_homework_textbook);

    TextView tv_item_homework_date = $(R.id.tv_item_homework_date);

    TextView tv_item_homework_grade = $(R.id.tv_item_homework_grade);

    TextView tv_item_homework_check = $(R.id.tv_item_homework_check);

    TextView tv_item_homework_layout = $(R.id.tv_item_homework_layout);


    SwipeMenuLayout sml_homework = $(R.id.sml_homework);


    LinearLayout ll_item_homework_info = $(R.id.ll_item_homework_info);

    Button btnDelete = $(R.id.btnDelete);

    private int type;

    public HomeworkViewHolder(ViewGroup parent, @LayoutRes int res, int type) {
        super(parent, res);
        this.type = type;
    }

    @Override
    public void setData(final HomeworkBean data) {
        super.setData(data);
        // Status 1 (assigned) turns swiping off, which keeps the delete button out of reach, and
        // labels the actions check and continue. Status 2 (not assigned) turns the swipe menu on
        // and labels them edit and assign. Other codes leave the labels and swipe setting from the
        // previous bind.
        switch (data.homeworks_status) {
            case 1:
                sml_homework.setSwipeEnable(false);
                tv_item_homework_state.setText("已布置");
                tv_item_homework_state.setTextColor(ContextCompat.getColor(getContext(), R.color.color_F56C6C));
                tv_item_homework_check.setText("检查作业");
                tv_item_homework_layout.setText("继续布置");
                break;
            case 2:
                sml_homework.setSwipeEnable(true);
                tv_item_homework_state.setText("未布置");
                tv_item_homework_state.setTextColor(ContextCompat.getColor(getContext(), R.color.color_838D98));
                tv_item_homework_check.setText("编辑作业");
                tv_item_homework_layout.setText("布置作业");
                break;
            default:
                break;
        }

        // The art range is first mapped through StringUtils.getBookType; when that yields an empty
        // result, the raw paper_range is used instead.
        String art = StringUtils.getBookType(data.paper_range_art);
        if (StringUtils.isEmpty(art)) {
            art = data.paper_range;
        }

        // stype 1 shows paper_range alone, 2 the art text, and 3 both joined by a slash, so "A"
        // and "B" give "适用教材: A/B". Other values leave the icon and textbook text from the
        // previous bind.
        switch (data.stype) {
            case 1:
                tv_item_homework_type.setBackgroundResource(R.mipmap.iv_music);
                tv_item_homework_textbook.setText("适用教材: " + data.paper_range);
                break;
            case 2:
                tv_item_homework_type.setBackgroundResource(R.mipmap.iv_art);
                tv_item_homework_textbook.setText("适用教材: " + art);
                break;
            case 3:
                tv_item_homework_type.setBackgroundResource(R.mipmap.iv_zonghe);
                tv_item_homework_textbook.setText("适用教材: " + data.paper_range + "/" + art);
                break;
            default:
                break;
        }
        tv_item_homework_name.setText(data.name);

        // Values at or below this threshold fall back to the create_time string. Larger values are
        // read as seconds and multiplied by 1000 before formatting, so 1600000000 becomes
        // 1600000000000 ms.
        if (data.update_time <= 1018822223L) {
            tv_item_homework_date.setText(data.create_time);
        } else {
            CommonUtils.parseDateTime(data.update_time.longValue());

            tv_item_homework_date.setText(CommonUtils.parseDateTime(data.update_time.longValue() * 1000L));
        }
        // Year and semester are joined with a vertical bar, e.g. "适用年级：" followed by year, "|" and
        // semester.
        tv_item_homework_grade.setText("适用年级：" + data.year + "|" + data.semester);
        // All listeners are set again on every bind, so they always post the item the row
        // currently shows.
        tv_item_homework_layout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                BusProvider.getBusInstance().post(new HomeworkLayoutEevnt(data, type));
            }
        });
        tv_item_homework_check.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                BusProvider.getBusInstance().post(new CheckHomeworkEevnt(data, type));
            }
        });
        ll_item_homework_info.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                BusProvider.getBusInstance().post(new HomeworkPreviewEevnt(data, type));
            }
        });

        // The delete event carries only the item's id, not the whole bean, plus the list type.
        btnDelete.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                BusProvider.getBusInstance().post(new DelHomeworkEevnt(data.id, type));
            }
        });
    }
}
