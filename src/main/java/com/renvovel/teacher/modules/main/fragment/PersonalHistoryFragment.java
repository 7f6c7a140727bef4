/*
 * Lets a teacher pick a school stage, then a grade and class taken from the rooms stored with the
 * login info, and loads that class's students into a grid; tapping a student requests their
 * archive scores and opens the records screen. initData must run before initView, because
 * getGradeInfo reads mRooms and getStudentsList uses the request and presenter it creates. The
 * selection state (selectedStage, selectedGrade, selectedClass, gradeDatas, recordClassId) is
 * shared by both pickers. It flows into the student request and into the bundle passed on a tap.
 * Both pickers share the single recordConditionSelect popup.
 */
package com.renvovel.teacher.modules.main.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.renvovel.teacher.AppContext;
import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseFragment;
import com.renvovel.teacher.common.NoDoubleClickListener;
import com.renvovel.teacher.common.views.MyGridView;
import com.renvovel.teacher.common.views.SelectPopupWindow;
import com.renvovel.teacher.modules.login.beans.RoomBean;
import com.renvovel.teacher.modules.login.model.LoginInfo;
import com.renvovel.teacher.modules.main.adapter.PersonalHistoryAdapter;
import com.renvovel.teacher.modules.main.bean.StudentInfoBean;
import com.renvovel.teacher.modules.main.presenter.GetStudentArchivesScorePresenterImpl;
import com.renvovel.teacher.modules.main.presenter.GetStudentDataPresenterImpl;
import com.renvovel.teacher.modules.main.view.GetArchivesScoreView;
import com.renvovel.teacher.modules.main.view.IGetStudentDataView;
import com.renvovel.teacher.modules.main.vo.GetStudentArchivesRequest;
import com.renvovel.teacher.modules.main.vo.GetStudentRequest;
import com.renvovel.teacher.modules.main.vo.GetStudentResponse;
import com.renvovel.teacher.modules.main.vo.StudentArchivesScoreResponse;
import com.renvovel.teacher.modules.main.widget.AcademicRecordsViewPagerActivity;
import com.renvovel.teacher.utils.CommonUtils;
import com.renvovel.teacher.utils.StringUtils;
import com.renvovel.teacher.utils.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PersonalHistoryFragment extends BaseFragment implements IGetStudentDataView, GetArchivesScoreView {

    @Bind(R.id.parent)
    View parent;
    @Bind(R.id.rl_track_record_choose_stage)
    RelativeLayout rl_track_record_choose_stage;
    @Bind(R.id.tv_track_record_choose_stage)
    TextView tv_track_record_choose_stage;
    @Bind(R.id.rl_track_record_choose_grade)
    RelativeLayout rl_track_record_choose_grade;
    @Bind(R.id.tv_track_record_choose_grade)
    TextView tv_track_record_choose_grade;
    @Bind(R.id.ll_student_info)
    LinearLayout ll_student_info;
    @Bind(R.id.gridview)
    MyGridView gridview;

    /**
     * Positions 0 to 3 are the stage indexes: primary, junior high, senior high and vocational.
     * Their order must match the grade ranges in getGradeInfo and the wheel positions the stage
     * picker returns.
     */
    private String[] stageDatas = {"小学", "初中", "高中", "中职"};
    /**
     * Each picker builds a new instance only when none is showing, so repeated taps do not stack
     * popups.
     */
    SelectPopupWindow recordConditionSelect;
    private int selectedStage = 0;// 默认小学
    private boolean isRef = false;

    /**
     * Keys are grade indexes as strings; they are parsed with toInt and looked up with the result
     * of getGradeIndexByString. Values are the classes of that grade.
     */
    private Map<String, ArrayList<RoomBean>> mRooms;
    private List<String> gradeList;
    /**
     * Holds the grade names of the current stage in mRooms iteration order, and selectedGrade
     * indexes into it. It is null when the stage has no grades, which makes showClassPop refuse to
     * open.
     */
    private String[] gradeDatas;

    /**
     * The room_id of the chosen class, sent by getStudentsList.
     */
    private String recordClassId;

    private GetStudentRequest mStudentRequest;
    private GetStudentDataPresenterImpl mStudentDataPresenter;
    private PersonalHistoryAdapter mAdapter;

    GetStudentArchivesScorePresenterImpl mPresenter;
    /**
     * curGrade and curGrades are both passed to the records activity when a student is tapped.
     */
    int curGrade; //当前年级序号
    String curGrades;//当前年级阶段名字

    /**
     * Wheel positions of the class and grade pickers; a stage change resets both to 0.
     */
    private int selectedClass = 0;
    private int selectedGrade = 0;

    public static PersonalHistoryFragment newInstance() {
        return new PersonalHistoryFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_personal_history;
    }


    @Override
    public void initEvent() {
        rl_track_record_choose_stage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStagePop();
            }
        });
        rl_track_record_choose_grade.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showClassPop();
            }
        });
        // The tapped student's school, room and id become the archive request. The result arrives
        // in getArchivesCallBack or getArchivesCallBackError.
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {   //点击学生后请求其档案成绩
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                StudentInfoBean data = (StudentInfoBean) mAdapter.getItem(position);
                showProgress(getResources().getString(R.string.wait_moment));

                GetStudentArchivesRequest request = new GetStudentArchivesRequest();
                request.school_id = StringUtils.parseInt(data.school_id);
                request.room_id = StringUtils.parseInt(data.room_id);
                // The id is concatenated with an empty string so parseInt gets a String whatever
                // type id has.
                request.student_id = StringUtils.parseInt(data.id + "");

                mPresenter.getStudentArchivesScore(request);
            }
        });

    }

    @Override
    public void initData() {
        // The same request object is reused for every student query. Both presenters receive this
        // fragment as the view they report back to.
        mStudentRequest = new GetStudentRequest();
        mStudentDataPresenter = new GetStudentDataPresenterImpl(this);
        mPresenter = new GetStudentArchivesScorePresenterImpl(this);

        LoginInfo info = AppContext.getInstance().getLoginInfoFromDb();
        mRooms = info.getRooms();

    }

    // 获取页面显示信息
    private void getGradeInfo(int selectedStage) {
        // If there are no rooms, nothing here changes, so the grade label and the grid keep their
        // current contents.
        if (mRooms != null && mRooms.size() > 0) {
            gradeList = new ArrayList<>();
            // 遍历mRooms 提取年级
            for (Map.Entry<String, ArrayList<RoomBean>> entry : mRooms.entrySet()) {
                // The key is bucketed by stage, e.g. key "8" with selectedStage 1 passes 6 < 8 <=
                // 9 and is added, while with selectedStage 0 it is skipped. A stage outside 0 to 3
                // adds nothing.
                int gradeIndex = StringUtils.toInt(entry.getKey());
                if (selectedStage == 0) { //小学1-6年级
                    if (gradeIndex <= 6) {
                        String gradeString = CommonUtils.getGradeByIndex(gradeIndex);
                        gradeList.add(gradeString);
                    }
                } else if (selectedStage == 1) {//初中7-9年级
                    if (6 < gradeIndex && gradeIndex <= 9) {
                        String gradeString = CommonUtils.getGradeByIndex(gradeIndex);
                        gradeList.add(gradeString);
                    }
                } else if (selectedStage == 2) { //高中10-12年级
                    if (9 < gradeIndex && gradeIndex <= 12) {
                        String gradeString = CommonUtils.getGradeByIndex(gradeIndex);
                        gradeList.add(gradeString);
                    }
                } else if (selectedStage == 3) { //中职13-15年级
                    if (12 < gradeIndex && gradeIndex <= 15) {
                        String gradeString = CommonUtils.getGradeByIndex(gradeIndex);
                        gradeList.add(gradeString);
                    }
                }
            }

            if (gradeList != null && gradeList.size() > 0) {
                gradeDatas = new String[gradeList.size()];
                for (int i = 0; i < gradeList.size(); i++) {
                    gradeDatas[i] = gradeList.get(i);//重置年级
                }
                // 根据年级字符串获取对应index
                String gradeIndexString = CommonUtils.getGradeIndexByString(gradeDatas[0]);
                // The first grade name is mapped back to its key, both to look up its classes in
                // mRooms and to record it numerically as curGrade.
                curGrade = StringUtils.parseInt(gradeIndexString);
                ArrayList<RoomBean> roomList = mRooms.get(gradeIndexString);
                // The first class of the grade is chosen by default, so the label and
                // recordClassId refer to roomList index 0.
                String text = gradeDatas[selectedGrade] + roomList.get(0).getName();//年级名 + 班级名
                tv_track_record_choose_grade.setText(text);
                recordClassId = roomList.get(0).getRoom_id();//第一个班级的room_id

                // Loads the students of that default class.
                getStudentsList();
            } else {
                // A stage with no grades nulls gradeDatas, so the class picker only shows the "no
                // classes" toast.
                gradeDatas = null;
                tv_track_record_choose_grade.setText("请选择班级");
            }

            // In either branch a non-empty grid is emptied, so students from the previous
            // selection are not left listed.
            if (mAdapter != null && mAdapter.getCount() > 0) {
                mAdapter.clearData();
            }
        }
    }

    @Override
    public void initView() {
        // Shows the default stage (index 0) and fills the grade label and grid for it.
        curGrades = stageDatas[selectedStage];//小学
        tv_track_record_choose_stage.setText(stageDatas[selectedStage]);
        getGradeInfo(selectedStage);
    }


    // 阶段选择框
    private void showStagePop() {
        if (recordConditionSelect == null || !recordConditionSelect.isShowing()) {// 避免重复添加
            recordConditionSelect = new SelectPopupWindow(getActivity());
            // The wheel is keyed "阶段" and starts at the current stage; the same key reads the
            // chosen value back.
            recordConditionSelect.addWheelView("阶段", stageDatas, false, selectedStage);
            recordConditionSelect.setType("选择阶段");
            recordConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            recordConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                @Override
                public void dismiss() {
                    recordConditionSelect.dismiss();
                    // 确定修改阶段

                    int valueStage = recordConditionSelect.getValues().get("阶段");
                    selectedStage = valueStage;
                    tv_track_record_choose_stage.setText(stageDatas[selectedStage]);//改变顶部阶段

                    curGrades = stageDatas[selectedStage]; //改变年级阶段名字
                    // The grade list is rebuilt for the new stage, so old grade and class
                    // positions could point past the new gradeDatas or rooms.
                    selectedGrade = 0;
                    selectedClass = 0;
                    getGradeInfo(selectedStage);
                }
            });
            recordConditionSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {
                @Override
                public void dismiss() {
                    recordConditionSelect.dismiss();
                }
            });
            // Restores full window opacity whenever the popup closes, whether through OK, Cancel
            // or any other dismissal.
            recordConditionSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setBackgroundAlpha(1f);//蒙版消失
                }
            });
        }
    }

    // 班级选择框
    private void showClassPop() {
        // Without grades for the stage there is nothing to choose, so only a toast is shown.
        if (gradeDatas != null && gradeDatas.length > 0) {
            if (recordConditionSelect == null || !recordConditionSelect.isShowing()) { // 避免重复添加
                recordConditionSelect = new SelectPopupWindow(getActivity());
                // Both wheels start at the current selection and draw their class lists from
                // mRooms.
                recordConditionSelect.addGradeClass(gradeDatas, selectedGrade, selectedClass, mRooms);
                recordConditionSelect.setType("选择班级");
                recordConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                recordConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                    @Override
                    public void dismiss() {
                        recordConditionSelect.dismiss();
                        // 确定修改班级
                        int valueGrade = recordConditionSelect.getValues().get("年级");

                        selectedGrade = valueGrade;
                        String gradeIndexString = CommonUtils.getGradeIndexByString(gradeDatas[selectedGrade]);
                        curGrade = StringUtils.parseInt(gradeIndexString);
                        ArrayList<RoomBean> roomList = mRooms.get(gradeIndexString);

                        int valueClass = recordConditionSelect.getValues().get("班级");
                        selectedClass = valueClass;
                        String text = gradeDatas[selectedGrade] + roomList.get(selectedClass).getName();
                        tv_track_record_choose_grade.setText(text);
                        recordClassId = roomList.get(selectedClass).getRoom_id();
                        getStudentsList();
                    }
                });
                recordConditionSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {
                    @Override
                    public void dismiss() {
                        recordConditionSelect.dismiss();
                    }
                });
                recordConditionSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        setBackgroundAlpha(1f);
                    }
                });
            }
        } else {
            Toast.makeText(getContext(), "没有班级", 0).show();
        }
    }

    // 蒙版消失
    public void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha of the host activity's whole window; 1f is fully opaque.
        WindowManager.LayoutParams lp = getBaseActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getBaseActivity().getWindow().setAttributes(lp);
    }

    /////////////////////////////////////////////////////////////
    // 儿童信息

    private void getStudentsList() {
        // Expects recordClassId to have been set by getGradeInfo or the class picker. The reply
        // comes back through getStudentDataCallback.
        mStudentRequest.room_id = recordClassId;
        mStudentRequest.attendance_date = 0 + "";
        mStudentDataPresenter.getStudentData(mStudentRequest);
        showProgress(getResources().getString(R.string.wait_moment));

    }

    @Override
    public void getStudentDataCallback(GetStudentResponse response) {
        // On code 0 with students, the first list creates and attaches the adapter and later lists
        // replace its rows through upDataAtten. An empty list or a non-zero code clears the grid,
        // shows a toast and hides the student info area.
        if (response.code == 0) {
            List<StudentInfoBean> data = response.getData().getStudent_list();

            if (data != null && data.size() > 0) {
                if (mAdapter == null) {
                    mAdapter = new PersonalHistoryAdapter(getActivity(), data);
                    gridview.setAdapter(mAdapter);
                } else {
                    mAdapter.upDataAtten(data);
                }
                ll_student_info.setVisibility(View.VISIBLE);
            } else {
                if (mAdapter != null) {
                    mAdapter.clearData();
                }
                // Tells the user to import students on the PC side first.
                Toast.makeText(getContext(), "请先在PC端导入学生", 0).show();
                ll_student_info.setVisibility(View.GONE);
            }
        } else {
            if (mAdapter != null) {
                mAdapter.clearData();
            }
            Toast.makeText(getContext(), response.msg, 0).show();
            ll_student_info.setVisibility(View.GONE);
        }
    }




    @Override
    public void getStudentDataError() {

    }



    @Override
    public void getArchivesCallBack(StudentArchivesScoreResponse response) {
        // The score data and the current grade number and stage name go to the records activity
        // under the keys "response", "curGrade" and "curGrades".
        if (response.code == 0) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("response", response.getData()); //学生成绩等数据
            bundle.putInt("curGrade", curGrade); //当前年级序号
            bundle.putString("curGrades", curGrades); //当前年级阶段名字

            toActivity(AcademicRecordsViewPagerActivity.class, bundle);
        } else {
            // A non-zero code shows the server's message and does not open the records screen.
            showErrorToast(response.msg);
        }
    }

    @Override
    public void getArchivesCallBackError() {

    }
}
