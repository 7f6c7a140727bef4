/*
 * Shows one row per student bean, with the name on a grey background when the bean's absenteeism
 * flag is set and on a green one otherwise. The adapter holds the caller's list by reference.
 * upDataAtten swaps that list and clearData empties it, and each then calls notifyDataSetChanged
 * so the list view rebinds its rows. The all-attend methods set isAtten on every bean and redraw.
 * getView only reads absenteeism and name.
 */
package com.renvovel.teacher.modules.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvovel.teacher.R;
import com.renvovel.teacher.modules.main.bean.StudentInfoBean;

import java.util.List;

public class PersonalHistoryAdapter extends BaseAdapter {

    private String            dataType       = "creat";
    /**
     * Shared across all getView calls and reassigned on each one, so it only refers to the row
     * currently being bound.
     */
    StudentAttenViewHolder    holder         = null;
    private StudentInfoBean   info;
    private List<StudentInfoBean>         attenList;
    private LayoutInflater inflater;


    /**
     * Stores the given list itself rather than a copy, so later changes to it by the caller or by
     * clearData are seen by both sides.
     */
    public PersonalHistoryAdapter(Context context, List<StudentInfoBean> dataList) {
        inflater = LayoutInflater.from(context);
        attenList = dataList;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    @Override
    public int getCount() {
        return attenList.size();
    }

    @Override
    public Object getItem(int i) {
        return attenList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A null view means no recycled row was offered, so the layout is inflated and its name
        // view is cached in the row's tag. Otherwise the cached holder is read back, which avoids
        // another findViewById.
        if (view == null) {
            holder = new StudentAttenViewHolder();
            view = inflater.inflate(R.layout.item_persional_history, null);

            holder.studentName = (TextView) view.findViewById(R.id.tv_item_atten_student_name);
            view.setTag(holder);
        } else {
            holder = (StudentAttenViewHolder) view.getTag();
        }
        // Keeps the most recently bound bean in a field, which clearData later reads.
        info = attenList.get(i);
        if (info.absenteeism) {
            holder.studentName.setBackgroundResource(R.drawable.shap_rect_bg_grey);
        } else {
            holder.studentName.setBackgroundResource(R.drawable.shap_rect_bg_green);
        }
        holder.studentName.setText(info.name);
        return view;
    }

    public void upDataAtten(List<StudentInfoBean> dataList) {
        attenList = dataList;
        notifyDataSetChanged();
    }

    //清除数据
    public void clearData() {
        // Empties the list object itself, then zeroes the score of whichever bean was bound last.
        if (attenList != null) {
            attenList.clear();
            if (info != null) {
                info.score = 0;
            }
        }
        notifyDataSetChanged();
    }

    public void studentAllAtten() {
        // A null or empty list skips both the loop and the redraw.
        if (attenList != null && attenList.size() > 0) {
            for (StudentInfoBean infoBean : attenList) {
                infoBean.isAtten = true;
            }
            notifyDataSetChanged();
        }
    }

    public void studentAllunAtten() {
        if (attenList != null && attenList.size() > 0) {
            for (StudentInfoBean infoBean : attenList) {
                infoBean.isAtten = false;
            }
            notifyDataSetChanged();
        }
    }

    public class StudentAttenViewHolder {
        public TextView studentName;

    }

}
