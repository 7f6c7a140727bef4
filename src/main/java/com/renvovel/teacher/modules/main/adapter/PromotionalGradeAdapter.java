/*
 * Shows one row per grade of an activity. Each row holds a grade label and the grade's tag names
 * joined by "->". The grade text is parsed to an int and turned into a label by
 * CommonUtils.getGradeByIndex. The tag line is built fresh on every bind from the bean's tags. The
 * grade list is held by reference and exposed through getList.
 */
package com.renvovel.teacher.modules.main.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvovel.teacher.R;
import com.renvovel.teacher.modules.main.bean.ArtActivityBean;
import com.renvovel.teacher.utils.CommonUtils;
import com.renvovel.teacher.utils.StringUtils;

import java.util.List;

public class PromotionalGradeAdapter extends BaseAdapter {

    private LayoutInflater   layoutInflater;
    public Context mContext;
    public List<ArtActivityBean.GradesBean> list;

    public PromotionalGradeAdapter(Context mcontext, List<ArtActivityBean.GradesBean> gradesBeanList) {
        this.mContext = mcontext;
        this.list = gradesBeanList;
        layoutInflater = LayoutInflater.from(mcontext);
    }

    public List<ArtActivityBean.GradesBean> getList() {
        return list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled row is given. Without a holder, both text views are
        // looked up again with findViewById on every bind.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_promotional_grade, null);
        }
        ArtActivityBean.GradesBean childBean = list.get(position);
        TextView item_grade_name = (TextView) convertView.findViewById(R.id.item_grade_name);
        TextView item_type_name = (TextView) convertView.findViewById(R.id.item_type_name);
        // The grade string is parsed with StringUtils.parseInt before the index lookup, so what a
        // non-numeric grade produces depends on those helpers.
        item_grade_name.setText(CommonUtils.getGradeByIndex(StringUtils.parseInt(childBean.getGrade())));

        StringBuilder sb=new StringBuilder();
        List<ArtActivityBean.GradesBean.TagsBean> tagsBeanList = childBean.getTags();
        // Tags whose name is empty are skipped. Every kept name is followed by "->", which the cut
        // below trims off the end.
        for (ArtActivityBean.GradesBean.TagsBean tagsBean : tagsBeanList) {
            if (!StringUtils.isEmpty(tagsBean.getTag_name())) {
                sb.append(tagsBean.getTag_name()).append("->");
            }
        }
        String typeStr = sb.toString();
        // Tags "A", "" and "B" build "A->B->", and cutting the last two characters gives "A->B".
        // When no tag has a name, the view's text is cleared.
        if (!StringUtils.isEmpty(typeStr) && typeStr.length() > 0) {
            item_type_name.setText(typeStr.substring(0, typeStr.length() - 2));
        } else {
            item_type_name.setText("");
        }


        return convertView;
    }
}
