/*
 * Shows student attendance rows with plus and minus buttons for in-class scoring. In "detail" mode
 * the buttons are hidden and the name's colour follows the absenteeism flag. In any other mode the
 * name's colour follows isAtten, and the button strip is shown unless has_conf is "0". Taps on the
 * plus and minus icons go to this adapter's onClick, which forwards the view to the registered
 * InnerItemOnclickListener. Each icon's tag holds its row position so the listener knows which
 * student was tapped. Binding also writes the bean's score field: def for attending students and 0
 * for the rest.
 */
package com.renvovel.teacher.modules.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvovel.teacher.R;
import com.renvovel.teacher.modules.main.bean.StudentInfoBean;

import java.util.List;

public class StudentAttenAdapter extends BaseAdapter implements View.OnClickListener {

    /**
     * Any value other than "detail" selects the scoring layout.
     */
    private String                   dataType       = "creat";
    /**
     * Read only in scoring mode. The string "0" hides the plus and minus strip.
     */
    private String                   has_conf;
    private InnerItemOnclickListener mListener;

    /**
     * Receives the tapped plus or minus view. The caller reads that view's tag for the row
     * position.
     */
    public interface InnerItemOnclickListener {
        void itemClick(View v);
    }

    /**
     * Shared across getView calls and reassigned on each one.
     */
    StudentAttenViewHolder         holder         = null;
    /**
     * The most recently bound bean, which clearData later reads.
     */
    private StudentInfoBean        info;
    private List<StudentInfoBean>  attenList;
    private LayoutInflater inflater;


    /**
     * Leaves has_conf unset, so this constructor suits the "detail" mode set through setDataType.
     */
    public StudentAttenAdapter(Context context, List<StudentInfoBean> dataList) {
        inflater = LayoutInflater.from(context);
        attenList = dataList;
    }

    //上课计分
    public StudentAttenAdapter(Context context, List<StudentInfoBean> attenList, String has_conf) {
        inflater = LayoutInflater.from(context);
        this.attenList = attenList;
        this.has_conf = has_conf;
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

    //自定义控件集合
    public class StudentAttenViewHolder {
        public TextView     studentName;
        public ImageView    iv_plus; //加按钮
        public TextView     tv_score;//显示分数
        public ImageView    iv_minus;//减按钮
        public LinearLayout ll_plus_or_minus; //加减分按钮界面
        public View         view;
        public ImageView    attenState;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Inflates and caches every child view in the tag only when no recycled row is given.
        // Otherwise the cached holder is reused.
        if (view == null) {
            holder = new StudentAttenViewHolder();
            view = inflater.inflate(R.layout.item_atten_student_info_new, null);

            holder.studentName = (TextView) view.findViewById(R.id.tv_item_atten_student_name);
            holder.iv_plus = (ImageView) view.findViewById(R.id.iv_plus);
            holder.tv_score = (TextView) view.findViewById(R.id.tv_score);
            holder.iv_minus = (ImageView) view.findViewById(R.id.iv_minus);
            holder.ll_plus_or_minus = (LinearLayout) view.findViewById(R.id.ll_plus_or_minus);
            holder.view = view.findViewById(R.id.view);
            view.setTag(holder);
        } else {
            holder = (StudentAttenViewHolder) view.getTag();
        }
        info = attenList.get(i);
        if (dataType.equals("detail")) {
              // Detail mode shows only the attendance colour. The score fields are not touched.
              holder.ll_plus_or_minus.setVisibility(View.GONE);
            if (info.absenteeism) { //true 旷课
                holder.studentName.setBackgroundResource(R.drawable.shap_rect_bg_grey);
            } else {
                holder.studentName.setBackgroundResource(R.drawable.shap_rect_bg_green);
            }

        } else {
            if (has_conf.equals("0")) {
                holder.ll_plus_or_minus.setVisibility(View.GONE);
            } else {
                holder.ll_plus_or_minus.setVisibility(View.VISIBLE);
            }
            // Attending students get the score reset to def before it is shown and compared.
            // Example: with def 3, min 0 and max 5, both buttons are enabled. With def 5 the plus
            // icon turns unable, and with def 0 the minus icon does.
            if (info.isAtten) {//出勤，可计分
                holder.studentName.setBackgroundResource(R.drawable.shap_rect_bg_green);
                holder.iv_plus.setImageResource(R.mipmap.iv_plus_enable);
                info.score = info.def;
                holder.tv_score.setText(info.score + "");

                holder.iv_minus.setImageResource(R.mipmap.iv_minus_enable);
                if (info.score >= info.max) {
                    holder.iv_plus.setImageResource(R.mipmap.iv_plus_unable);
                } else {
                    holder.iv_plus.setImageResource(R.mipmap.iv_plus_enable);
                }

                if (info.score <= info.min) {
                    holder.iv_minus.setImageResource(R.mipmap.iv_minus_unable);
                } else {
                    holder.iv_minus.setImageResource(R.mipmap.iv_minus_enable);
                }
            } else { //不能计分
                holder.studentName.setBackgroundResource(R.drawable.shap_rect_bg_grey);
                holder.iv_plus.setImageResource(R.mipmap.iv_plus_unable);
                holder.tv_score.setText("0");
                info.score = 0;
                holder.iv_minus.setImageResource(R.mipmap.iv_minus_unable);
            }

        }

        holder.studentName.setText(info.name);
        // The position is stored in each icon's tag on every bind, so a recycled row reports its
        // current position rather than an old one.
        holder.iv_plus.setOnClickListener(this);
        holder.iv_plus.setTag(i);

        holder.iv_minus.setOnClickListener(this);
        holder.iv_minus.setTag(i);

        // Passing null still makes these views clickable on Android, so taps on the strip or the
        // divider view are consumed instead of reaching the list row.
        holder.ll_plus_or_minus.setOnClickListener(null);
        holder.view.setOnClickListener(null);
        return view;
    }

    //自定义控件绑定的点击监听器
    public void setOnInnerItemOnClickListener(InnerItemOnclickListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onClick(View view) {
        mListener.itemClick(view);
    }

    /**
     * Replaces the list and the has_conf setting together, so scoring visibility matches the new
     * data.
     */
    public void upDataAtten(List<StudentInfoBean> dataList, String has_conf) {
        attenList = dataList;
        this.has_conf = has_conf;
        notifyDataSetChanged();
    }

    public void upDataAtten(List<StudentInfoBean> dataList) {
        attenList = dataList;
        notifyDataSetChanged();
    }

    //清除数据
    public void clearData() {
        // Clears the list in place, then zeroes the score of the last bound bean.
        if (attenList != null) {
            attenList.clear();
            if (info != null) {
                info.score = 0;
            }
        }
        notifyDataSetChanged();
    }

    public void studentAllAtten() {
        // Sets isAtten for every student. The redraw then resets each attending student's score to
        // def, in scoring mode.
        if (attenList != null && attenList.size() > 0) {
            for (StudentInfoBean infoBean : attenList) {
                infoBean.isAtten = true;
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Clears isAtten for every student. In scoring mode the redraw then sets each score to 0 and
     * disables both icons.
     */
    public void studentAllunAtten() {
        if (attenList != null && attenList.size() > 0) {
            for (StudentInfoBean infoBean : attenList) {
                infoBean.isAtten = false;
            }
            notifyDataSetChanged();
        }
    }


}
