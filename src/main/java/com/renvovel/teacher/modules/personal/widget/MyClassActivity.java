/*
 * Lists the current user's classes grouped by grade. initData seeds the list from the login info
 * stored in the database. initView then triggers a request, and a successful non-empty answer
 * replaces the list. Both sources are maps from a grade index string to rooms, and each key
 * becomes one MyGradeBean with a grade label. Pull-to-refresh repeats the request. A
 * ClassStudentDetailEvent arriving through an Otto subscriber opens that class's student list, and
 * the detail link opens the bind-detail screen.
 */
package com.renvovel.teacher.modules.personal.widget;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.lanlelix.EasyRecyclerView;
import com.squareup.otto.Subscribe;
import com.renvovel.teacher.AppContext;
import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseActivity;
import com.renvovel.teacher.common.views.selectView.DefaultAnimator;
import com.renvovel.teacher.event.ClassStudentDetailEvent;
import com.renvovel.teacher.modules.login.beans.RoomBean;
import com.renvovel.teacher.modules.main.presenter.GetLastGradeInfoPresenterImpl;
import com.renvovel.teacher.modules.main.view.GetLastGradeInfoView;
import com.renvovel.teacher.modules.main.vo.GetLastGradeInfoResponse;
import com.renvovel.teacher.modules.personal.adapter.MyGradeAdapter;
import com.renvovel.teacher.modules.personal.bean.MyGradeBean;
import com.renvovel.teacher.utils.CommonUtils;
import com.renvovel.teacher.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 我的班级
 */

public class MyClassActivity extends BaseActivity implements GetLastGradeInfoView, SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @Bind(R.id.tv_bind_detail)
    TextView tv_bind_detail;

    MyGradeAdapter adapter;
    /**
     * One entry per grade key. It is filled in initData and cleared and refilled on every
     * successful refresh.
     */
    List<MyGradeBean> gradeBeanList; //装饰后的数据
    private GetLastGradeInfoPresenterImpl mLastGradeInfoPresenter;

    @Override
    protected void initData() {
        super.initData();
        adapter = new MyGradeAdapter(this);
        gradeBeanList = new ArrayList<>();

        // The key is parsed to an int and turned into a grade label by
        // CommonUtils.getGradeByIndex. The entries follow the map's key iteration order, so grade
        // order depends on the map type. A null or empty map leaves the list empty.
        Map<String, ArrayList<RoomBean>> roomMaps = AppContext.getInstance().getLoginInfoFromDb().getRooms();
        if (roomMaps != null && roomMaps.size() > 0) {
            for (String s : roomMaps.keySet()) {
                MyGradeBean gradeBean = new MyGradeBean();
                String grade = CommonUtils.getGradeByIndex(StringUtils.toInt(s));
                gradeBean.grade = grade;
                gradeBean.classList = roomMaps.get(s);
                gradeBeanList.add(gradeBean);
            }
        }
    }

    @Override
    protected void initView() {
        super.initView();
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultAnimator());
        recyclerView.setAdapter(adapter);
        recyclerView.setRefreshingColorResources(R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorPrimaryLight, R.color.colorAccent);
        // Relies on initData having created adapter and gradeBeanList before initView runs.
        adapter.addAll(gradeBeanList);

        showProgress(getResources().getString(R.string.wait_moment));
        // onRefresh calls the presenter, so initPresenter must have run before initView. The
        // cached data shows while the request is in flight.
        onRefresh();
    }

    @Override
    protected void initEvent() {
        recyclerView.setRefreshListener(this);
        tv_bind_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toActivity(StudentBindDetailActivity.class);
            }
        });
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_my_class);
    }

    @Override
    public void initPresenter() {
        mLastGradeInfoPresenter = new GetLastGradeInfoPresenterImpl(this);
    }

    @Subscribe
    public void gotoClassStudentDetail(ClassStudentDetailEvent event) {
        // Events without a roomId are ignored. The title is grade and roomName joined with no
        // separator, so grade "A" and room "B" give "AB".
        if (!StringUtils.isEmpty(event.roomId)) {
            Bundle bundle = new Bundle();
            bundle.putString("gradeName", event.grade + event.roomName);
            bundle.putString("roomId", event.roomId);
            // The keys "gradeName" and "roomId" must match what ClassStudentActivity reads.
            toActivity(ClassStudentActivity.class, bundle);
        }
    }

    @Override
    public void getLastGradeInfoSuccess(GetLastGradeInfoResponse response) {
        // The spinner stops before anything else is checked, so it also stops on a non-zero code
        // or an empty answer.
        recyclerView.setRefreshing(false);
        // A non-zero code or an empty map leaves the previously shown grades untouched.
        if (response.code == 0 && response.getData() != null && response.getData().size() > 0) {
            Map<String, ArrayList<RoomBean>> roomMaps = response.getData();
            if (roomMaps != null && roomMaps.size() > 0) {
                gradeBeanList.clear();
                // Clears the adapter's backing list directly before addAll, so the old grades are
                // not shown twice after notifyDataSetChanged.
                adapter.getAllData().clear();
                for (String s : roomMaps.keySet()) {
                    MyGradeBean gradeBean = new MyGradeBean();
                    String grade = CommonUtils.getGradeByIndex(StringUtils.toInt(s));
                    gradeBean.grade = grade;
                    gradeBean.classList = roomMaps.get(s);
                    gradeBeanList.add(gradeBean);
                }
                adapter.addAll(gradeBeanList);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void getLastGradeInfoFailure() {
        // On failure only the spinner stops. The list keeps whatever it showed before.
        recyclerView.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // Serves both as the pull-to-refresh callback and as the first load from initView. Results
        // come back through getLastGradeInfoSuccess or getLastGradeInfoFailure.
        mLastGradeInfoPresenter.getLastGradeInfo();
    }
}
