/*
 * Screen for one class's app binding details: the binding rate, a usage chart and the student
 * list, with pull-to-refresh, a rate breakdown dialog and a per-student password reset. The class
 * arrives as a serialized StudentBindBean under "data" in the "bundle" extra. Its room_id builds
 * the student request, which initData sends at once and onRefresh sends again. Three presenters
 * answer through the view callbacks: studentListCallBack fills the rate, list and chart;
 * getClassBindDetailCallBack opens the rate dialog; resetPassCallBack confirms a reset started
 * from the ResetStudentPswEvent handler.
 */
package com.renvovel.teacher.modules.personal.widget;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.squareup.otto.Subscribe;
import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseActivity;
import com.renvovel.teacher.base.BaseResponse;
import com.renvovel.teacher.common.NoDoubleClickListener;
import com.renvovel.teacher.common.views.DialogAppRateFragment;
import com.renvovel.teacher.common.views.DialogHaveTitleWithTwoBtn;
import com.renvovel.teacher.common.views.MyListView;
import com.renvovel.teacher.common.views.chartView.view.ChartView;
import com.renvovel.teacher.event.ResetStudentPswEvent;
import com.renvovel.teacher.modules.personal.adapter.ListClassStudentAdapter;
import com.renvovel.teacher.modules.personal.bean.StudentBindBean;
import com.renvovel.teacher.modules.personal.presenter.ClassBindDetailPresenterImp;
import com.renvovel.teacher.modules.personal.presenter.ClassStudentPresenterImp;
import com.renvovel.teacher.modules.personal.presenter.ResetStudentPswPresenterImp;
import com.renvovel.teacher.modules.personal.view.IGetClassStudentView;
import com.renvovel.teacher.modules.personal.view.IResetStudentPassWordView;
import com.renvovel.teacher.modules.personal.view.IStudentBindDetailView;
import com.renvovel.teacher.modules.personal.vo.ClassBindDetailRequest;
import com.renvovel.teacher.modules.personal.vo.ClassBindDetailResponse;
import com.renvovel.teacher.modules.personal.vo.ClassBindResponse;
import com.renvovel.teacher.modules.personal.vo.ClassStudentRequest;
import com.renvovel.teacher.modules.personal.vo.ClassStudentResponse;
import com.renvovel.teacher.modules.personal.vo.ResetStudentPswRequest;
import com.renvovel.teacher.utils.DialogHelp;
import com.renvovel.teacher.utils.StringUtils;
import com.renvovel.teacher.utils.Toast;

import java.util.ArrayList;
import java.util.List;

public class ClassBindDetailActivity extends BaseActivity implements IStudentBindDetailView, IGetClassStudentView, IResetStudentPassWordView,
        SwipeRefreshLayout.OnRefreshListener
{

    @Bind(R.id.toolbar_title)
    TextView toolbar_title;
    @Bind(R.id.refresh_layout)
    SwipeRefreshLayout refresh_layout;
    @Bind(R.id.tv_total_bind_class)
    TextView tv_total_bind_class;
    @Bind(R.id.tv_class_bind_detail)
    TextView tv_class_bind_detail;
    @Bind(R.id.chartView)
    ChartView chartView;
    @Bind(R.id.tv_class_use_detail)
    TextView tv_class_use_detail;
    @Bind(R.id.mlv_class_student)
    MyListView mlv_class_student;

    private ClassBindDetailPresenterImp mPresenter;
    private ClassBindDetailRequest detailRequest;
    private DialogAppRateFragment dialogRateFragment;
    private ClassStudentRequest mRequest;
    private ClassStudentPresenterImp mPresenterImp;
    /**
     * Set when a pull-to-refresh starts; it tells studentListCallBack to stop the refresh spinner.
     */
    private boolean isRef = false;
    private ListClassStudentAdapter mAdapter;
    private StudentBindBean mData;
    private ResetStudentPswPresenterImp mPswPresenterImp;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData()
    {
        super.initData();
        // Requires the intent to carry the bundle extra with a StudentBindBean under data.
        // mPresenterImp must already exist from initPresenter, because the request is sent here.
        mData = (StudentBindBean) getIntent().getBundleExtra("bundle").getSerializable("data");
        mRequest = new ClassStudentRequest(String.valueOf(mData.room_id));
        mPresenterImp.getStudents(mRequest);
        showProgress(getResources().getString(R.string.wait_moment));
    }

    @Override
    protected void initView()
    {
        super.initView();
        refresh_layout.setColorSchemeResources(R.color.progress_blue);
        // Shows the rate that came with the bean until the student reply replaces it with
        // class_rate.
        toolbar_title.setText(mData.grade + mData.name);
        tv_total_bind_class.setText("学生APP绑定率: " + mData.conversion_rate);
    }

    @Override
    protected void initEvent()
    {
        refresh_layout.setOnRefreshListener(this);
        tv_class_bind_detail.setOnClickListener(new NoDoubleClickListener()
        {
            @Override
            public void onNoDoubleClick(View v)
            {
                // The shared detailRequest gets this class's room_id again on each click, before
                // the breakdown is requested.
                detailRequest.room_id = mData.room_id;
                mPresenter.getClassBindInfoDetail(detailRequest);
                showProgress(getResources().getString(R.string.wait_moment));
            }
        });
        tv_class_use_detail.setOnClickListener(new NoDoubleClickListener()
        {
            @Override
            public void onNoDoubleClick(View v)
            {
                // Forwards the same class bean to the usage screen under the data key.
                Bundle bundle = new Bundle();
                bundle.putSerializable("data",mData);
                toActivity(ClassStudentUseDetailActivity.class,bundle);
            }
        });
    }

    @Override
    protected void initContentView()
    {
        setContentView(R.layout.activity_class_bind_detail);
    }

    @Override
    public void initPresenter()
    {
        detailRequest = new ClassBindDetailRequest();
        mPresenter = new ClassBindDetailPresenterImp(this);
        mPresenterImp = new ClassStudentPresenterImp(this);
        mPswPresenterImp = new ResetStudentPswPresenterImp(this);
    }

    @Override
    public void onRefresh()
    {
        // Resends the request built in initData. No progress dialog is shown here, only the
        // refresh spinner.
        isRef = true;
        mPresenterImp.getStudents(mRequest);
    }

    @Override
    public void getClassBindListCallBack(ClassBindResponse response)
    {

    }

    @Override
    public void getClassBindDetailCallBack(ClassBindDetailResponse response)
    {
        // On code 0, a non-empty list opens the rate dialog fragment tagged rate, and an empty or
        // null list shows a toast. Any other code is ignored.
        if (response.code == 0)
        {
            if (response.data != null && response.data.size() > 0)
            {
                dialogRateFragment = DialogAppRateFragment.newInstance(response.data, 1);
                DialogHelp.showSpecifiedFragmentDialog(dialogRateFragment, fragmentManager, "rate");
            }
            else
            {
                Toast.makeText(this, "没有数据", 0).show();
            }
        }
    }

    @Override
    public void getClassBindListError()
    {

    }

    @Override
    public void getClassBindDetailError()
    {

    }

    @Override
    public void studentListCallBack(ClassStudentResponse response)
    {
        // Only a pull-to-refresh turns the spinner on, so only then is it turned off here.
        if (isRef)
        {
            refresh_layout.setRefreshing(false);
        }
        if (response.code == 0)
        {
            tv_total_bind_class.setText("学生APP绑定率: " + response.data.class_rate);
            List<ClassStudentResponse.classStudent.studentInfo> list = response.data.list;
            if (list != null && list.size() > 0)
            {
                // A new adapter replaces the list content on each successful reply. An empty or
                // null list leaves the previous adapter in place.
                mAdapter = new ListClassStudentAdapter(this, list);
                mlv_class_student.setAdapter(mAdapter);
            }
            if (response.data.chart_data_arr != null && response.data.chart_data_arr.size() > 0)
            {
                // Percent values are scaled to 0..1, capped at 1
                List<Float> data = new ArrayList<>();
                for (int i = 0; i < response.data.chart_data_arr.size(); i++)
                {
                    Float times = response.data.chart_data_arr.get(i);
                    // For example, 45 becomes 0.45, while 100 and 130 both become 1.0.
                    if (times >= 100)
                    {
                        data.add(1.0f);
                    }
                    else
                    {
                        data.add(times / 100.0f);
                    }
                }
                // Six axis labels from 100 down to 0 in steps of 20, matching the 0..1 scale of
                // the values. They are passed along with the date labels and the scaled series.
                List<String> levleList = new ArrayList<>();
                levleList.add("100");
                levleList.add("80");
                levleList.add("60");
                levleList.add("40");
                levleList.add("20");
                levleList.add("0");
                chartView.setData(levleList, response.data.chart_date_arr, data);
            }
        }
        else
        {
            Toast.makeText(this, response.msg, 0).show();
        }
    }

    @Override
    public void studentListError()
    {
        // Stops the spinner on failure whether or not a refresh was running.
        refresh_layout.setRefreshing(false);
    }

    @Override
    public void resetPassCallBack(BaseResponse response)
    {
        // Only success is reported; a non-zero code shows nothing.
        if (response.code == 0)
        {
            Toast.makeText(this, "密码重置成功", 0).show();
        }
    }

    @Override
    public void resetPassCallError()
    {

    }

    /**
     * Called by the Otto bus for each posted ResetStudentPswEvent while this activity is
     * registered with it.
     */
    @Subscribe
    public void resetPsw(ResetStudentPswEvent event)
    {
        // An event with an empty id is ignored. Otherwise a confirmation dialog names the student.
        // The positive button only dismisses it, while the negative button dismisses it, sends the
        // reset request for the event's id and shows progress.
        if (!StringUtils.isEmpty(event.id))
        {
            DialogHaveTitleWithTwoBtn.Builder builder = new DialogHaveTitleWithTwoBtn.Builder(this);
            builder.setMessage("确定重置" + event.name + "的密码吗？密码重置为其帐号");
            builder.setConfirm("确定");
            builder.setPositiveButton(new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton(new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    dialog.dismiss();
                    mPswPresenterImp.modStudentPsw(new ResetStudentPswRequest(event.id));
                    showProgress(getResources().getString(R.string.wait_moment));
                }
            });
            builder.create().show();
        }
    }
}
