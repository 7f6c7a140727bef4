/*
 * Detail screen for one set of scores. initData unpacks the launching intent's "bundle" extra into
 * total strings and a ScoreDetail list. initView shows "my total/semester total" with the first
 * part coloured, then hands the list to an AcademicDetailAdapter in a vertical list. initView
 * reads fields set by initData, so initData must run first.
 */
package com.renvovel.teacher.modules.main.widget;

import android.graphics.Color;
import android.os.Bundle;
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
import com.renvovel.teacher.modules.main.adapter.AcademicDetailAdapter;
import com.renvovel.teacher.modules.main.bean.ClassTrackRecordBean;

import java.util.ArrayList;

public class AcademicRecordsDetailActivity extends BaseActivity {
    public static final String TAG = "AcademicRecordsDetailActivity";

    @Bind(R.id.al_main)
    AppBarLayout al_main;
    @Bind(R.id.tv_acade_record_seme)
    TextView tv_acade_record_seme;
    @Bind(R.id.tv_acade_record_total)
    TextView tv_acade_record_total;
    @Bind(R.id.recyclerView)
    EasyRecyclerView recyclerView;

    AcademicDetailAdapter adapter;
    private String mMytotal;
    private String mSemetotal;
    private String mSeme;
    ArrayList<ClassTrackRecordBean.TrackRecordBean.ScoreDetail> detailBeanArrayList;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_academic_records_detail);
    }

    @Override
    protected void initData() {
        super.initData();
        adapter = new AcademicDetailAdapter(this);
        // The intent must carry a Bundle under "bundle"; otherwise extra is null and these reads
        // throw.
        Bundle extra = getIntent().getBundleExtra("bundle");
        mSeme = extra.getString("seme");
        mMytotal = extra.getString("mytotal");
        mSemetotal = extra.getString("semetotal");
        // Only the ArrayList type is checked by this cast; element types are erased and are not
        // checked.
        detailBeanArrayList = (ArrayList<ClassTrackRecordBean.TrackRecordBean.ScoreDetail>) extra.getSerializable("data");
    }

    @Override
    protected void initView() {
        super.initView();
        al_main.setBackgroundColor(ContextCompat.getColor(this,R.color.colorBackground));
        tv_acade_record_seme.setText("总分");
        // For mytotal "85" and semetotal "100" this builds "85/100".
        String s = mMytotal + "/" + mSemetotal;
        SpannableString spannableString = new SpannableString(s);
        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        ForegroundColorSpan yellowSpan = new ForegroundColorSpan(Color.parseColor("#FF9900"));
        // Colours characters 0 to mMytotal.length(), which is "85" in "85/100", and leaves "/100"
        // plain; mMytotal must be non-null. With EXCLUSIVE_EXCLUSIVE, text later inserted at
        // either edge stays outside the colour.
        spannableString.setSpan(yellowSpan, 0, mMytotal.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_acade_record_total.setText(spannableString);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Fills the adapter with the list read in initData after the adapter is attached to the
        // view.
        adapter.addAll(detailBeanArrayList);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void initPresenter() {

    }
}
