/*
 * Shows a teacher's classes with each class's student binding figures and caches those classes
 * grouped by grade. initData builds the adapter and reads the stored login info, initPresenter
 * creates the request and presenter, and initView wires the list and starts the first load through
 * onRefresh, so that load needs mPresenter to exist already. The presenter answers through
 * getClassBindListCallBack or getClassBindListError, and both stop the refresh spinner. A
 * successful answer fills the list, updates the total rate text and hands a grade-to-rooms map to
 * AppContext. A GotoClassSudentDetailEevnt received from the Otto bus opens
 * ClassBindDetailActivity.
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
import com.renvovel.teacher.common.NoDoubleClickListener;
import com.renvovel.teacher.common.views.DialogAppRateFragment;
import com.renvovel.teacher.common.views.DialogTipBindRateFragment;
import com.renvovel.teacher.common.views.DialogTipBindRuleFragment;
import com.renvovel.teacher.common.views.selectView.DefaultAnimator;
import com.renvovel.teacher.event.GotoClassSudentDetailEevnt;
import com.renvovel.teacher.modules.login.beans.RoomBean;
import com.renvovel.teacher.modules.login.model.LoginInfo;
import com.renvovel.teacher.modules.personal.adapter.StudentBindDetailAdapter;
import com.renvovel.teacher.modules.personal.bean.BindTaskBean;
import com.renvovel.teacher.modules.personal.bean.StudentBindBean;
import com.renvovel.teacher.modules.personal.bean.UpdateClassBean;
import com.renvovel.teacher.modules.personal.presenter.ClassBindDetailPresenterImp;
import com.renvovel.teacher.modules.personal.view.IStudentBindDetailView;
import com.renvovel.teacher.modules.personal.vo.ClassBindDetailRequest;
import com.renvovel.teacher.modules.personal.vo.ClassBindDetailResponse;
import com.renvovel.teacher.modules.personal.vo.ClassBindRequest;
import com.renvovel.teacher.modules.personal.vo.ClassBindResponse;
import com.renvovel.teacher.utils.CommonUtils;
import com.renvovel.teacher.utils.DialogHelp;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 教师端个人中心学生绑定统计
 */
public class StudentBindDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, IStudentBindDetailView {

    @Bind(R.id.tv_total_bind)
    TextView tv_total_bind;
    @Bind(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @Bind(R.id.tv_point_tip)
    TextView tv_point_tip;

    private StudentBindDetailAdapter mAdapter;
    private ClassBindDetailPresenterImp mPresenter;
    /**
     * Reused unchanged for every refresh; the class list is fetched with this same request object
     * each time.
     */
    private ClassBindRequest mRequest;
    private ClassBindDetailRequest detailRequest;
    private DialogAppRateFragment dialogRateFragment;
    private LoginInfo mLoginInfo;
    private List<BindTaskBean> taskList;
    /**
     * Set by onRefresh; when true, the success callback clears the old rows before adding the new
     * ones, so a refresh replaces the list instead of appending to it.
     */
    private boolean isResf;
    DialogTipBindRateFragment tipBindRateFragment;
    private DialogTipBindRuleFragment dialogTipFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        mAdapter = new StudentBindDetailAdapter(StudentBindDetailActivity.this);
        mLoginInfo = AppContext.getInstance().getLoginInfoFromDb();
        // taskList keeps its previous value unless the stored login info has at least one task; a
        // later successful load overwrites it with the server's task list.
        if(mLoginInfo!=null&&mLoginInfo.getTask()!=null&&mLoginInfo.getTask().size()>0){
            taskList = mLoginInfo.getTask();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        recyclerView.setLayoutManager(new LinearLayoutManager(StudentBindDetailActivity.this));
        recyclerView.setItemAnimator(new DefaultAnimator());
        recyclerView.setAdapter(mAdapter);
        recyclerView.setRefreshingColorResources(R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorPrimaryLight, R.color.colorAccent);
        // Shows the waiting message, then triggers the first load the same way a pull-to-refresh
        // does.
        showProgress(getResources().getString(R.string.wait_moment));
        onRefresh();
    }

    @Override
    protected void initEvent() {
        recyclerView.setRefreshListener(this);
        tv_point_tip.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The tip dialog is created on the first tap, and the same instance is shown again
                // on later taps under the tag tipRate.
                if(tipBindRateFragment==null){
                    tipBindRateFragment = DialogTipBindRateFragment.newInstance();
                }
                DialogHelp.showSpecifiedFragmentDialog(tipBindRateFragment,fragmentManager,"tipRate");
            }
        });
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_student_bind_detail);
    }

    @Override
    public void initPresenter() {
        mRequest = new ClassBindRequest();
        mPresenter = new ClassBindDetailPresenterImp(StudentBindDetailActivity.this);
        detailRequest = new ClassBindDetailRequest();
    }

    @Override
    public void onRefresh() {
        isResf = true;
        mPresenter.getClassBindInfo(mRequest);
    }

    /**
     * 获取班级学生绑定信息回调
     *
     * @param response
     */
    @Override
    public void getClassBindListCallBack(ClassBindResponse response) {
        recyclerView.setRefreshing(false);
        // Only code 0 is handled; any other code leaves the list, the total text and the cached
        // rooms as they were.
        if (response.code == 0) {
            // For example, a total_conversion_rate of 85 shows as the prefix text followed by 85%.
            tv_total_bind.setText("学生APP整体绑定率: "+response.data.total_conversion_rate+"%");
            if (isResf) {
                mAdapter.clear();
            }
            taskList = response.data.task;
            mAdapter.addAll(response.data.teacher_rooms);
            setLastTeacherRoom(response.data.teacher_rooms);
        }
    }

    /**
     * 获取班级学生绑定信息错误回调
     */
    @Override
    public void getClassBindListError() {
        recyclerView.setRefreshing(false);
    }

    @Override
    public void getClassBindDetailCallBack(ClassBindDetailResponse response) {

    }

    @Override
    public void getClassBindDetailError() {

    }

    /**
     * 点击item进入详情页面
     * @param evnt
     */
    @Subscribe
    public void gotoClassStudentBindDetail(GotoClassSudentDetailEevnt evnt){
        // Events whose bean is null are ignored; otherwise the bean goes into the bundle as a
        // Serializable under the key data and is passed to ClassBindDetailActivity.
        if(evnt.bean!=null){
            Bundle bundle = new Bundle();
            bundle.putSerializable("data",evnt.bean);
            toActivity(ClassBindDetailActivity.class,bundle);
        }
    }

    /**
     * 按年级分组缓存教师的班级
     * @param teacher_rooms
     */
    private void setLastTeacherRoom(List<StudentBindBean> teacher_rooms) {
        // Walks teacher_rooms in order and cuts it into runs of equal grade, one UpdateClassBean
        // per run, then turns each run into RoomBean entries keyed by
        // CommonUtils.getGradeIndexByString. A null or empty list caches nothing. Runs are found
        // only between neighbours, so the input order decides the grouping.
        if(teacher_rooms!=null&&teacher_rooms.size()>0){
            int startP = 0;
            String rulerGrade = teacher_rooms.get(0).grade;
            int size = teacher_rooms.size();
            List<UpdateClassBean> setList = new ArrayList<>();
            for(int i=0;i<size;i++){
                StudentBindBean bindBean = teacher_rooms.get(i);
                String grade = bindBean.grade;
                // A run closes when the grade differs from the previous one: subList(startP, i)
                // holds that run, and the new grade becomes the rule. Each grade must be non-null,
                // since equals is called on it. For grades [A, A, B, A], this closes [0,2) as A at
                // i=2 and [2,3) as B at i=3.
                if(!grade.equals(rulerGrade)){
                    List<StudentBindBean> subList = teacher_rooms.subList(startP,i);
                    startP = i;
                    UpdateClassBean updateBean = new UpdateClassBean();
                    updateBean.grade = rulerGrade;
                    updateBean.gradeList = subList;
                    setList.add(updateBean);
                    rulerGrade = grade;
                }
            }
            // The loop never closes the last run, so it is added here from startP to the end; in
            // the example above that is [3,4) as A, giving three groups.
            StudentBindBean lastBindBean = teacher_rooms.get(startP);
            List<StudentBindBean> subList = teacher_rooms.subList(startP,teacher_rooms.size());
            UpdateClassBean updateBean = new UpdateClassBean();
            updateBean.grade = lastBindBean.grade;
            updateBean.gradeList = subList;
            setList.add(updateBean);

            Map<String,ArrayList<RoomBean>> rooms = new LinkedHashMap<String,ArrayList<RoomBean>>();
            UpdateClassBean bean;
            int setListSize = setList.size();
            for(int i=0;i<setListSize;i++){
                bean = setList.get(i);
                ArrayList<RoomBean> roomBeans = new ArrayList<>();
                List<StudentBindBean> list = bean.gradeList;
                StudentBindBean bindBean;
                RoomBean rBean;
                for(int j=0;j<list.size();j++){
                    bindBean = list.get(j);
                    String roomName = bindBean.name;
                    // Each RoomBean is built from the room name and room_id converted to a String.
                    String roomId = String.valueOf(bindBean.room_id);
                    rBean = new RoomBean(roomName,roomId);
                    roomBeans.add(rBean);
                }
                // A repeated grade key appends to the earlier rooms. LinkedHashMap keeps that key's
                // first position, so [A, A, B, A] caches all three A rooms, ordered before B.
                ArrayList<RoomBean> prevRooms = rooms.get(CommonUtils.getGradeIndexByString(bean.grade));
                if(prevRooms!=null){
                    prevRooms.addAll(roomBeans);
                }else{
                    rooms.put(CommonUtils.getGradeIndexByString(bean.grade),roomBeans);
                }
            }

            if(rooms!=null&&rooms.size()>0){
                // Hands the grouped map, with keys in first-seen grade order, to
                // AppContext.getLastGradeSuccess.
                AppContext.getInstance().getLastGradeSuccess(rooms);
            }
        }
    }
}
