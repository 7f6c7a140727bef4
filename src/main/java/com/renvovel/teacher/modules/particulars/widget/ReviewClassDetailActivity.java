/*
 * Screen that lists classes with review figures for one exam kind and one exam-time slot. initData
 * reads fromType from the launching intent, creates the adapter, presenter and request, and starts
 * the first fetch. initView configures the list and therefore needs fromType and
 * reviewClassAdapter to exist already. The presenter answers through getClassList or
 * getClassListError. A pull to refresh resends the same request, choosing a time in the wheel
 * popup changes time_type and fetches again, and tapping a row opens ReviewStudentDetailActivity
 * for that class.
 */
package com.renvovel.teacher.modules.particulars.widget;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.lanlelix.EasyRecyclerView;
import com.lanlelix.adapter.RecyclerArrayAdapter;
import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseActivity;
import com.renvovel.teacher.common.NoDoubleClickListener;
import com.renvovel.teacher.common.views.SelectPopupWindow;
import com.renvovel.teacher.modules.particulars.adapter.ReviewClassAdapter;
import com.renvovel.teacher.modules.particulars.persenter.ReviewClassPersenterImp;
import com.renvovel.teacher.modules.particulars.view.ReviewClassView;
import com.renvovel.teacher.modules.particulars.vo.ReviewClassRequest;
import com.renvovel.teacher.modules.particulars.vo.ReviewClassResponse;
import com.renvovel.teacher.utils.ClickUtil;

import java.util.ArrayList;
import java.util.List;

public class ReviewClassDetailActivity extends BaseActivity implements  ReviewClassView{

    @Bind(R.id.parent)
    View parent;
    @Bind(R.id.rl_date)
    RelativeLayout rl_date;//考试时间

    @Bind(R.id.recyclerView)
    EasyRecyclerView recyclerView;

    @Bind(R.id.tv_date)
    TextView tv_date; //时间
    @Bind(R.id.toolbar_title)
    TextView toolbar_title;
    @Bind(R.id.tv_1)
    TextView tv_1;
    @Bind(R.id.tv_2)
    TextView tv_2;
    @Bind(R.id.tv_3)
    TextView tv_3;

    private ReviewClassPersenterImp persenterImp;
    /**
     * Cleared and refilled together with the adapter on each successful load.
     */
    List<ReviewClassResponse.DataBean> reviewBeanList; //班级数据
    int fromType; //1自考 2复考
    ReviewClassAdapter reviewClassAdapter;
    private ReviewClassRequest request;

    //考试时间选择器
    private String[] dateDatas;
    SelectPopupWindow attenConditionSelect;
    /**
     * These constants match the type values 1 and 2 that fromType carries.
     */
    final int SELF_STUDY = 1;
    final int REVIEW_STUDY = 2;
    /**
     * -2 means no time has been chosen yet, and the popup then starts at index 0.
     */
    private int selectedDate = -2;
    @Override
    protected void initView() {
        super.initView();
        // Only the self-study kind changes the title and the third header. For kind 2 the layout's
        // own texts stay.
        if(fromType == SELF_STUDY){
            toolbar_title.setText("学生自考");
            tv_3.setText("自测次数");
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setRefreshingColorResources(R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorPrimaryLight, R.color.colorAccent);
        // reviewClassAdapter must already exist at this point; it is created in initData.
        recyclerView.setAdapterWithProgress(reviewClassAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // The intent must carry a "bundle" extra. A missing fromType key yields 0, which matches
        // neither SELF_STUDY nor REVIEW_STUDY.
        fromType = getIntent().getBundleExtra("bundle").getInt("fromType");
        dateDatas = getResources().getStringArray(R.array.exam_date);
        reviewBeanList = new ArrayList<>();
        reviewClassAdapter = new ReviewClassAdapter(this);
        persenterImp = new ReviewClassPersenterImp(this);
        request = new ReviewClassRequest();
        request.type = fromType;
        // 0 is the first entry of exam_date, the same index the popup shows before anything is
        // picked.
        request.time_type = 0;
        showProgress(getResources().getString(R.string.wait_moment));
        persenterImp.getReviewClass(request);
    }

    @Override
    protected void initEvent() {
        recyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh reuses the shared request, so any time_type already picked in the
                // popup is kept.
                persenterImp.getReviewClass(request);
            }
        });
        reviewClassAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Taps that ClickUtil rejects as too fast are ignored, so quick repeats do not
                // open several detail screens.
                if(ClickUtil.isNotFastClick()){
                    Bundle bundle = new Bundle();
                    bundle.putInt("fromType",fromType);
                    // Room id and name are taken from the tapped item and passed as strings under
                    // these keys.
                    bundle.putString("room_id",reviewClassAdapter.getItem(position).getRoom_id());
                    bundle.putString("room_name",reviewClassAdapter.getItem(position).getGrade());
                    toActivity(ReviewStudentDetailActivity.class,bundle);
                }


            }
        });
        rl_date.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showDatePop();
            }
        });
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_review_class_detail);
    }

    @Override
    public void initPresenter() {

    }
    //显示选择考试时间
    private void showDatePop(){
        // A new popup is built only when none exists or the previous one has closed, so tapping
        // again while it is showing does nothing.
        if (attenConditionSelect == null || !attenConditionSelect.isShowing()) {
            attenConditionSelect = new SelectPopupWindow(this);
            // The wheel reopens on the last chosen index, or on 0 while selectedDate is still -2.
            attenConditionSelect.addWheelView("时间", dateDatas, false, (selectedDate == -2 ? 0 : selectedDate));
            attenConditionSelect.setType("选择时间");
            attenConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            attenConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {

                @Override
                public void dismiss() {
                    attenConditionSelect.dismiss();
                    // getValues is keyed by the wheel label, so this key must match the label
                    // given to addWheelView.
                    int dateIndex = attenConditionSelect.getValues().get("时间");
                    selectedDate = dateIndex;

                    // The wheel index doubles as time_type: picking the third entry sends
                    // time_type 2.
                    request.time_type = dateIndex ;
                    tv_date.setText(dateDatas[dateIndex]);
                    showProgress(getResources().getString(R.string.wait_moment));
                    persenterImp.getReviewClass(request);
                }

            });
            attenConditionSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {

                @Override
                public void dismiss() {
                    attenConditionSelect.dismiss();
                }

            });
            attenConditionSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    // Puts the window back to full opacity whenever the popup closes.
                    setBackgroundAlpha(1f);
                }
            });
        }
    }
    public void setBackgroundAlpha(float bgAlpha) {
        // alpha is changed on the window's attributes and then reapplied, which fades or restores
        // the whole activity window; 1f is fully opaque.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public void getClassList(ReviewClassResponse response) {
        // The spinner is stopped before the code check, so it stops on both success and a server
        // error.
        recyclerView.setRefreshing(false);
        // Code 0 means success. The rows are replaced rather than appended, so a refresh or a time
        // change does not duplicate them.
        if(response.code == 0){
            reviewBeanList.clear();
            reviewClassAdapter.clear();
            reviewBeanList.addAll(response.getData());
            reviewClassAdapter.addAll(response.getData());
        }else{
            showErrorToast(response.msg);
        }
    }

    @Override
    public void getClassListError() {
        recyclerView.setRefreshing(false);
        // A network failure leaves the rows already shown in place.
        showErrorToast(getResources().getString(R.string.net_error));
    }
}
