/*
 * Backs the grade list of an art-activity class picker. Each row shows one ProSelectClassBean and
 * nests a grid of its rooms through ProDefultSelectClassAdapter. Taps on the grade name, the
 * delete button and the indicator are not handled here. They are posted on the BusProvider bus
 * with the row position, so the subscribing screen changes gradeList and refreshes. Taps in a
 * class grid flip the room's isSelect mark directly and redraw only that grid.
 */
package com.renvovel.teacher.modules.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvovel.teacher.common.views.MyGridView;
import com.renvovel.teacher.R;
import com.renvovel.teacher.event.BusProvider;
import com.renvovel.teacher.event.ItemDelGradeEvent;
import com.renvovel.teacher.event.ItemSelectGradeEvent;
import com.renvovel.teacher.event.ItemSelectQutoaEvent;
import com.renvovel.teacher.modules.login.beans.RoomBean;
import com.renvovel.teacher.modules.main.bean.ProSelectClassBean;
import com.renvovel.teacher.utils.StringUtils;

import java.util.List;

/**
 * One row a grade of an art activity: its name (tap: pick another grade), a delete button, its
 * indicator (tap: pick it) and its classes to tick. The ids of the ticked classes are kept in the
 * list handed in, which the screen reads when it confirms.
 */
public class GradeSelectProAdapter extends BaseAdapter {

    private final Context context;
    private final List<ProSelectClassBean> gradeList;
    /**
     * This list is shared with every nested class adapter and with the screen that passed it, so a
     * removal made here is seen by all of them.
     */
    private final List<String> classSelectedList;

    public GradeSelectProAdapter(Context context, List<ProSelectClassBean> gradeList, List<String> classSelectedList) {
        this.context = context;
        this.gradeList = gradeList;
        this.classSelectedList = classSelectedList;
    }

    public List<ProSelectClassBean> getGradeList() {
        return gradeList;
    }

    @Override
    public int getCount() {
        return gradeList.size();
    }

    @Override
    public Object getItem(int position) {
        return gradeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_grade_select_pro, parent, false);
        }
        // Listeners are set again on every bind, and the final copies let them capture this row's
        // position and bean, so a recycled row never acts for its previous grade.
        final ProSelectClassBean bean = gradeList.get(position);
        TextView tv_grade_name = (TextView) convertView.findViewById(R.id.tv_grade_name);
        TextView tv_grade_del = (TextView) convertView.findViewById(R.id.tv_grade_del);
        final TextView tv_grade_label = (TextView) convertView.findViewById(R.id.tv_grade_label);
        MyGridView gv_grade_class = (MyGridView) convertView.findViewById(R.id.gv_grade_class);

        tv_grade_name.setText(bean.getGradeString());
        // An empty indicator label shows 未选择 until one is picked.
        tv_grade_label.setText(StringUtils.isEmpty(bean.getGradeLabelString()) ? "未选择" : bean.getGradeLabelString());
        // A new class adapter is built on each bind over the bean's own room list, so ticks stored
        // on the RoomBean objects survive rebinding.
        final ProDefultSelectClassAdapter classAdapter = new ProDefultSelectClassAdapter(context, bean.getRoomInfo(), classSelectedList);
        gv_grade_class.setAdapter(classAdapter);

        tv_grade_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the row's index in gradeList at bind time. If gradeList changes
                // without a notify, a later tap can post an index that now points at another
                // grade.
                BusProvider.getBusInstance().post(new ItemSelectGradeEvent(position));
            }
        });
        tv_grade_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BusProvider.getBusInstance().post(new ItemDelGradeEvent(position));
            }
        });
        tv_grade_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The indicator's TextView goes with the event, together with the grade, so the
                // receiver can write the chosen label straight onto it.
                BusProvider.getBusInstance().post(new ItemSelectQutoaEvent(position, tv_grade_label, bean.getGrade()));
            }
        });
        gv_grade_class.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A tap ticks or unticks the class; an untick also drops its id from the kept ids,
                // which would tick it again otherwise.
                RoomBean room = bean.getRoomInfo().get(i);
                room.setSelect(!room.isSelect);
                if (!room.isSelect) {
                    classSelectedList.remove(room.room_id);
                }
                // Only the nested grid is redrawn here, and the outer grade list is left as it is.
                classAdapter.notifyDataSetChanged();
            }
        });
        return convertView;
    }
}
