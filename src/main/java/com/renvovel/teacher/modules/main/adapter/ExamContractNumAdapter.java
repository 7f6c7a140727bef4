/*
 * ListView adapter that shows one row of class statistics per ExamContractBean.Contract. getView
 * inflates a five-column row once, caches its TextViews in a holder kept in the view's tag, and on
 * each call copies the contract's class name, counts and rates into those views.
 */
package com.renvovel.teacher.modules.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvovel.teacher.R;
import com.renvovel.teacher.modules.main.bean.ExamContractBean;

import java.util.List;

public class ExamContractNumAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Stored as given and read on every getCount and getView call, so it must be non-null.
     */
    private List<ExamContractBean.Contract> contractList;

    public ExamContractNumAdapter(Context context, List<ExamContractBean.Contract> contractList) {
        this.inflater = LayoutInflater.from(context);
        this.contractList = contractList;
    }

    @Override
    public int getCount() { return contractList.size(); }

    @Override
    public Object getItem(int position) { return contractList.get(position); }

    /**
     * Uses the position as the id, so ids shift if items are reordered.
     */
    @Override
    public long getItemId(int position) { return position; }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // The local variable has the same name as the holder class. Java tells them apart by
        // position, so the new expression and the cast below refer to the class.
        contractNumViewHolder contractNumViewHolder;

        // A null view means there is no recycled row to reuse, so one is inflated without a parent
        // and its TextViews are looked up once.
        if (view == null) {
            contractNumViewHolder = new contractNumViewHolder();
            view = inflater.inflate(R.layout.item_class_statistics_info, null);

            contractNumViewHolder.className = (TextView) view.findViewById(R.id.tv_item_class_statis_class);
            contractNumViewHolder.realTest = (TextView) view.findViewById(R.id.tv_item_class_statis_realtest);
            contractNumViewHolder.missTest = (TextView) view.findViewById(R.id.tv_item_class_statis_misstest);
            contractNumViewHolder.prof = (TextView) view.findViewById(R.id.tv_item_class_statis_prof);
            contractNumViewHolder.pass = (TextView) view.findViewById(R.id.tv_item_class_statis_pass);

            view.setTag(contractNumViewHolder);
        } else {
            contractNumViewHolder = (contractNumViewHolder) view.getTag();
        }

        // All five fields are set on every call, so a recycled row never shows another contract's
        // values.
        ExamContractBean.Contract bean = contractList.get(position);
        contractNumViewHolder.className.setText(bean.class_name);
        // The realTest column shows score_num, and missTest shows lack_num.
        contractNumViewHolder.realTest.setText(bean.score_num);
        contractNumViewHolder.missTest.setText(bean.lack_num);
        // The prof column shows excellent_rate, and pass shows pass_rate.
        contractNumViewHolder.prof.setText(bean.excellent_rate);
        contractNumViewHolder.pass.setText(bean.pass_rate);

        return view;
    }

    public class contractNumViewHolder{
        public TextView className;
        public TextView realTest;
        public TextView missTest;
        public TextView prof;
        public TextView pass;
    }
}
