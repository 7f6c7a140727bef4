/*
 * Variant score-detail screen that reads its extras straight from the intent instead of a nested
 * Bundle. initData takes "mMytotal", "mSemetotal" and "gradeS" strings plus a serialized
 * DetailBean list. initView writes a "my total/semester total" header with the first part
 * coloured, then fills an AcademicDetailAdapter2 in a vertical list. initView depends on values
 * set in initData, so initData has to run before it.
 */
package com.renvovel.teacher.modules.main.widget;

import android.graphics.Color;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import butterknife.Bind;

import com.lanlelix.EasyRecyclerView;
import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseActivity;
import com.renvovel.teacher.modules.main.adapter.AcademicDetailAdapter2;
import com.renvovel.teacher.modules.main.vo.StudentArchivesScoreResponse;

import java.util.ArrayList;

public class AcademicRecordsDetailActivity2 extends BaseActivity {
    public static final String TAG = "AcademicRecordsDetailActivity";

    @Bind(R.id.al_main)
    AppBarLayout al_main;
    @Bind(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    AcademicDetailAdapter2 adapter;
    @Bind(R.id.tv_acade_record_seme)
    TextView tv_acade_record_seme;
    @Bind(R.id.tv_acade_record_total)
    TextView tv_acade_record_total;

    ArrayList<StudentArchivesScoreResponse.DataBean.ScoreListBeanXX._$1Bean.ScoreListBean.DetailBean> detailBeanArrayList;
    String mMytotal;
    String mSemetotal;
    String gradeS;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_academic_records_detail);
    }

    @Override
    protected void initData() {
        super.initData();
        adapter = new AcademicDetailAdapter2(this);
        // getStringExtra returns null when the key is missing, so the launcher must supply
        // "mMytotal" for initView to take its length.
        mMytotal = getIntent().getStringExtra("mMytotal");
        mSemetotal = getIntent().getStringExtra("mSemetotal");
        gradeS = getIntent().getStringExtra("gradeS");
        // The cast checks only for ArrayList; element types are erased, so DetailBean is not
        // verified here.
        detailBeanArrayList = (ArrayList<StudentArchivesScoreResponse.DataBean.ScoreListBeanXX._$1Bean.ScoreListBean.DetailBean>) getIntent().getSerializableExtra("data");
    }

    @Override
    protected void initView() {
        super.initView();
        tv_acade_record_seme.setText("总分");
        // With totals "92" and "120" the header text becomes "92/120".
        String s = mMytotal + "/" + mSemetotal;
        SpannableString spannableString = new SpannableString(s);
        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        ForegroundColorSpan yellowSpan = new ForegroundColorSpan(Color.parseColor("#FF9900"));
        // Colours the span from 0 to mMytotal.length(), here "92", while "/120" keeps the default
        // colour. EXCLUSIVE_EXCLUSIVE keeps characters inserted at the span edges uncoloured.
        spannableString.setSpan(yellowSpan, 0, mMytotal.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_acade_record_total.setText(spannableString);
        al_main.setBackgroundColor(ContextCompat.getColor(this,R.color.colorBackground));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Adds the DetailBean list from initData once the adapter is set on the view.
        adapter.addAll(detailBeanArrayList);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void initPresenter() {

    }
}
