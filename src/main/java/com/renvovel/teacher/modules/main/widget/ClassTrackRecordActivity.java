/*
 * Lists one grade's students and their scores for a given year and semester, with pull-to-refresh
 * and a class picker. initData copies grade, year, semester and stype from the intent into
 * mRequest and sends the first request. The first successful response that carries teacher rooms
 * fills the room list and the picker's names once, and picking a class sets room_id on the same
 * request and fetches again. The code needs initPresenter to run before initData, which uses
 * mRequest and mPresenter, and initData before initView and initEvent, which use mAdapter.
 */
package com.renvovel.teacher.modules.main.widget;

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
import com.ta.utdid2.android.utils.NetworkUtils;
import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseActivity;
import com.renvovel.teacher.common.views.SelectPopupWindow;
import com.renvovel.teacher.modules.login.beans.RoomBean;
import com.renvovel.teacher.modules.main.adapter.ClassTrackRecordAdapter;
import com.renvovel.teacher.modules.main.bean.ClassTrackRecordBean;
import com.renvovel.teacher.modules.main.presenter.GetClassTrackRecordPresenterImpl;
import com.renvovel.teacher.modules.main.view.IGetClassTrackRecordView;
import com.renvovel.teacher.modules.main.vo.GetClassTrackRecordRequest;
import com.renvovel.teacher.modules.main.vo.GetClassTrackRecordResponse;
import com.renvovel.teacher.utils.CommonUtils;
import com.renvovel.teacher.utils.StringUtils;
import com.renvovel.teacher.utils.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ClassTrackRecordActivity extends BaseActivity implements IGetClassTrackRecordView, SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.parent)
    View parent;
    @Bind(R.id.rl_grade_record_list_seme)
    RelativeLayout rl_grade_record_list_seme;
    @Bind(R.id.tv_grade_record_list_seme)
    TextView tv_grade_record_list_seme;
    @Bind(R.id.rl_grade_record_list_grade)
    RelativeLayout rl_grade_record_list_grade;
    @Bind(R.id.tv_grade_record_list_grade)
    TextView tv_grade_record_list_grade;
    @Bind(R.id.recyclerView)
    EasyRecyclerView recyclerView;

    ClassTrackRecordAdapter mAdapter;
    private GetClassTrackRecordPresenterImpl mPresenter;
    private GetClassTrackRecordRequest mRequest;

    /**
     * A new popup is built each time the picker opens while none is showing; the OK listener reads
     * the chosen index back from it.
     */
    SelectPopupWindow recordConditionSelect;
    /**
     * Set from the first successful response whose teacher_rooms is non-empty and never replaced
     * afterwards; classDatas holds the same rooms' names at the same indexes.
     */
    private List<RoomBean> mRoomList;
    private Map<String, ArrayList<RoomBean>> mRooms;
    /**
     * Grade label put in front of the room name in the header text.
     */
    private String selectedGrade;
    /**
     * Index into mRoomList and the picker's starting position; it stays 0 until a class is picked.
     */
    private int selectedClass = 0;

    private String[] classDatas;

    private String semeStr;
    private int semeIndex;
    private int mStype;
    /**
     * Starts false, so the first response neither clears the list nor stops the spinner; refresh
     * and class picks set it true and nothing sets it back, so every later response replaces the
     * list.
     */
    private boolean isRef = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getBundleExtra("bundle");
        int grade = bundle.getInt("grade");
        semeStr = bundle.getString("semeStr");
        // semeIndex defaults to 0 when the key is absent; the other getInt reads also give 0 for a
        // missing key.
        semeIndex = bundle.getInt("semeIndex", 0);
        mStype = bundle.getInt("stype");
        selectedGrade = CommonUtils.getGradeByIndex(grade);
        mRequest.grade = grade;
        mRequest.stype = mStype;
        mRequest.year = semeStr;
        mRequest.semester = semeIndex;
        mAdapter = new ClassTrackRecordAdapter(this);
        // This first request goes out with no room_id set by this class; only a class pick assigns
        // one.
        mPresenter.getTrackRecordData(mRequest);
        showProgress(getResources().getString(R.string.wait_moment));
    }

    @Override
    protected void initView() {
        super.initView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(mAdapter);
        recyclerView.setRefreshingColorResources(R.color.colorPrimary, R.color.colorPrimaryDark,
                R.color.colorPrimaryLight, R.color.colorAccent);
    }

    @Override
    protected void initEvent() {
        recyclerView.setRefreshListener(this);

        rl_grade_record_list_grade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showClassPop();
            }
        });

        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ClassTrackRecordBean.TrackRecordBean bean = mAdapter.getItem(position);
                // Taps on rows with an empty my_total_score do nothing.
                if(!StringUtils.isEmpty(bean.my_total_score)) {
                    //这里放跳转
                    Bundle bundle = new Bundle();
                    bundle.putString("seme", semeStr);
                    bundle.putString("mytotal", bean.my_total_score);
                    bundle.putString("semetotal", bean.full_score);
                    // detail goes in through putSerializable, so its type has to be Serializable.
                    bundle.putSerializable("data", bean.detail);
                    toActivity(AcademicRecordsDetailActivity.class, bundle);
                }
            }
        });

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_grade_record_list);
    }

    @Override
    public void initPresenter() {
        mRequest = new GetClassTrackRecordRequest();
        mPresenter = new GetClassTrackRecordPresenterImpl(this);
    }

    @Override
    public void onRefresh() {
        // This only warns; the request below is still sent while offline.
        if (!NetworkUtils.isConnected(ClassTrackRecordActivity.this)) {
            showToast("网络异常");
        }
        isRef = true;
        mPresenter.getTrackRecordData(mRequest);
    }

    private void showClassPop() {
        // classDatas stays null until a response brings teacher rooms, so until then a tap only
        // shows a toast.
        if (classDatas!=null&&classDatas.length>0) {
            // A tap while the picker is showing does nothing; otherwise a fresh popup opens with
            // the current class preselected.
            if (recordConditionSelect == null || !recordConditionSelect.isShowing()) {
                recordConditionSelect = new SelectPopupWindow(ClassTrackRecordActivity.this);
                recordConditionSelect.addWheelView("班级", classDatas, false, selectedClass);
                recordConditionSelect.setType("选择班级");
                recordConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                recordConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                    @Override
                    public void dismiss() {
                        recordConditionSelect.dismiss();
                        // The label key must match the one given to addWheelView, and the index
                        // points into both classDatas and mRoomList. Example: with rooms A and B,
                        // picking the second gives 1, so the header shows selectedGrade followed
                        // by B and room_id becomes B's id.
                        int classIndex = recordConditionSelect.getValues().get("班级");
                        selectedClass = classIndex;
                        String gradeAndClass = selectedGrade + mRoomList.get(selectedClass).getName();

                        tv_grade_record_list_grade.setText(gradeAndClass);
                        // Flagging a refresh makes the response replace the rows of the previously
                        // shown class.
                        isRef = true;
                        mRequest.room_id = mRoomList.get(selectedClass).getRoom_id();

                        mPresenter.getTrackRecordData(mRequest);

                        showProgress(getResources().getString(R.string.wait_moment));
                    }
                });

                recordConditionSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {
                    @Override
                    public void dismiss() {
                        recordConditionSelect.dismiss();
                    }
                });
                // Restores full window opacity whenever the popup closes, whether by OK, cancel or
                // any other dismissal.
                recordConditionSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        setBackgroundAlpha(1f);
                    }
                });
            }
        } else {
           Toast.makeText(this,"没有班级",0).show();;
        }
    }

    /**
     * Sets the alpha of this activity's window, where 1f is fully opaque.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public void getClassTrackRecordCallback(GetClassTrackRecordResponse response) {
        if(isRef){
            recyclerView.setRefreshing(false);
        }
        if(response.code==0){
            // Only the first response with rooms builds the room list; later room lists are
            // ignored, so picker indexes stay valid.
            if(mRoomList==null&&response.data.teacher_rooms!=null&&response.data.teacher_rooms.size()>0){
                mRoomList = response.data.teacher_rooms;
                //班级
                classDatas = new String[mRoomList.size()];
                for (int i = 0; i < mRoomList.size(); i++) {
                    classDatas[i] = mRoomList.get(i).name;
                }

                // The header shows the first room until a class is picked.
                String gradeAndClass = selectedGrade + mRoomList.get(0).name;

                tv_grade_record_list_grade.setText(gradeAndClass);
            }

            List<ClassTrackRecordBean.TrackRecordBean> list = response.data.student_list;
            if(isRef){
                mAdapter.clear();
            }
            // An empty list with a server message shows that message; without one, the empty-view
            // check below covers it.
            if(list!=null&&list.size()>0){
                mAdapter.addAll(list);
            }else if(!StringUtils.isEmpty(response.data.msg)){
                Toast.makeText(ClassTrackRecordActivity.this,response.data.msg,0).show();
            }
        }else{
            // A non-zero code shows msg and leaves the listed rows as they were.
            Toast.makeText(ClassTrackRecordActivity.this,response.msg,0).show();
        }
        // Runs on success and failure alike, so an empty adapter always ends with the empty view
        // shown.
        if (mAdapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }

    @Override
    public void getClassTrackRecordError() {
        // A failed fetch stops the spinner only if it was a refresh, shows no message, and shows
        // the empty view if nothing is listed.
        if(isRef){
            recyclerView.setRefreshing(false);
        }
        if (mAdapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }

}
