/*
 * Lets the user build a list of grades, each with chosen classrooms and a chosen label set, then
 * sends the result back over the event bus. initData reads the launching bundle and the logged-in
 * user's rooms-by-grade map, and initView turns any preselected grades into rows for
 * GradeSelectProAdapter. The add button and the row events from the bus open a grade picker that
 * appends or replaces rows. selectedGradeName, showClassList, classSelectedList and
 * selectedLabelMap are updated together on each add, replace and delete. sureClassSelect checks
 * them before posting ProSelectedClassEvent and finishing.
 */
package com.renvovel.teacher.modules.main.widget;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;

import com.squareup.otto.Subscribe;
import com.renvovel.teacher.AppContext;
import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseActivity;
import com.renvovel.teacher.common.views.DialogGradeQutoaFragment;
import com.renvovel.teacher.common.views.MyListView;
import com.renvovel.teacher.common.views.SelectPopupWindow;
import com.renvovel.teacher.event.BusProvider;
import com.renvovel.teacher.event.ItemDelGradeEvent;
import com.renvovel.teacher.event.ItemSelectGradeEvent;
import com.renvovel.teacher.event.ItemSelectQutoaEvent;
import com.renvovel.teacher.event.ItemSelectedQutoaFinishEvent;
import com.renvovel.teacher.event.ProSelectedClassEvent;
import com.renvovel.teacher.modules.login.beans.RoomBean;
import com.renvovel.teacher.modules.login.model.LoginInfo;
import com.renvovel.teacher.modules.main.adapter.GradeSelectProAdapter;
import com.renvovel.teacher.modules.main.bean.GradeSelectedLabelBean;
import com.renvovel.teacher.modules.main.bean.LabelBeanNew;
import com.renvovel.teacher.modules.main.bean.ProSelectClassBean;
import com.renvovel.teacher.utils.CommonUtils;
import com.renvovel.teacher.utils.DialogHelp;
import com.renvovel.teacher.utils.StringUtils;
import com.renvovel.teacher.utils.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PromotionalClassSelectActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Room ids chosen so far, starting from the bundle's "roomId" list; it is passed to each
     * adapter built here and pruned by removeSelectedClass.
     */
    private ArrayList<String> classSelectedList;
    /**
     * Display names of every grade the user has rooms in, one per mRooms key in the map's
     * iteration order; these are the picker's possible choices.
     */
    private String[] gradeDatas;
    /**
     * Display names of grades already shown as rows, used to keep them out of the picker; replaced
     * by the bundle's "grade" list when one is given.
     */
    private ArrayList<String> selectedGradeName = new ArrayList<>();
    /**
     * One row per grade backing the adapter; the postion field of each item event is an index into
     * this list.
     */
    private List<ProSelectClassBean> showClassList = new ArrayList<>();
    private GradeSelectProAdapter mAddGradeAdapter;
    /**
     * Choices offered by the most recent addNewClassPop call; the OK callback maps the wheel index
     * back through this array.
     */
    String[] canAddGrade = null;
    /**
     * Label tree per grade key, read from the bundle's "label" entry; a grade with no entry or an
     * empty list cannot be added.
     */
    public Map<String, List<LabelBeanNew>> gradeLabel;
    /**
     * Display name of the row the picker should replace; null means the picker adds a new row.
     */
    private String lastGradeName;
    /**
     * Chosen label per grade key (not display name); confirm fails for any row without an entry
     * here.
     */
    private Map<String, GradeSelectedLabelBean> selectedLabelMap = new HashMap<>();
    /**
     * Label text view of the row whose label dialog is open, written when the finish event
     * arrives.
     */
    private TextView gradeLableView;

    @Override
    protected void initData() {
        super.initData();
        // The launching intent must carry a "bundle" extra, since every read below uses it without
        // a null check.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        gradeLabel = (Map<String, List<LabelBeanNew>>) bundle.getSerializable("label");
        LoginInfo info = AppContext.getInstance().getLoginInfoFromDb();
        mRooms = info.getRooms();
        // Without rooms gradeDatas stays null, and addNewClassPop then only shows a toast; with
        // two grade keys it becomes a two-element array of display names.
        if (mRooms != null && mRooms.size() > 0) {
            gradeDatas = new String[mRooms.size()];
            int i = 0;
            for (Map.Entry<String, ArrayList<RoomBean>> entry : mRooms.entrySet()) {
                String grade = CommonUtils.getGradeByIndex(StringUtils.toInt(entry.getKey()));
                gradeDatas[i] = grade;
                i++;
            }
        }
        if (bundle.getStringArrayList("grade") != null) {
            selectedGradeName = bundle.getStringArrayList("grade");
        }
        if (bundle.getStringArrayList("roomId") != null) {
            classSelectedList = bundle.getStringArrayList("roomId");
        } else {
            // An empty list instead of null lets later contains, add and remove calls run without
            // checks.
            classSelectedList = new ArrayList<>();
        }
        if (bundle.getSerializable("selectedLabel") != null) {
            selectedLabelMap = (Map<String, GradeSelectedLabelBean>) bundle.getSerializable("selectedLabel");
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // Each preselected display name is mapped back to its mRooms key; a grade with no rooms is
        // skipped, so showClassList can be shorter than selectedGradeName.
        if (selectedGradeName != null && selectedGradeName.size() > 0) {
            for (int i = 0; i < selectedGradeName.size(); i++) {
                String itemGradeName = selectedGradeName.get(i);
                String itemGradeString = CommonUtils.getGradeIndexByString(itemGradeName);
                ArrayList<RoomBean> itemRoomList = mRooms.get(itemGradeString);
                if (itemRoomList != null && itemRoomList.size() > 0) {
                    for (int j = 0; j < itemRoomList.size(); j++) {
                        // These RoomBean objects are the same instances held in mRooms, so
                        // clearing isSelect here clears any earlier ticks on them.
                        itemRoomList.get(j).setSelect(false);
                    }
                    ProSelectClassBean classBean = new ProSelectClassBean();
                    classBean.setGradeString(itemGradeName);
                    classBean.setRoomInfo(itemRoomList);
                    classBean.setGrade(itemGradeString);
                    if (selectedLabelMap.containsKey(itemGradeString)) {
                        classBean.setGradeLabelString(selectedLabelMap.get(itemGradeString).labelNameString);
                    }
                    showClassList.add(classBean);
                }
            }
            // The adapter exists only when a grade was preselected; otherwise mAddGradeAdapter
            // stays null until the first grade is added.
            mAddGradeAdapter = new GradeSelectProAdapter(PromotionalClassSelectActivity.this, showClassList, classSelectedList);
            mylistView.setAdapter(mAddGradeAdapter);
        }
    }

    @Override
    protected void initEvent() {
        ll_pro_class_addgrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing lastGradeName makes the picker add a row instead of replacing one.
                lastGradeName = null;
                addNewClassPop();
            }
        });
        tv_pro_class_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sureClassSelect();
            }
        });
    }

    /**
     * Merges the ticked rooms of every row into classSelectedList, then requires each row to have
     * at least one ticked room and a label entry. The first row that fails shows a toast with its
     * grade name and stops. If there are no rows, a non-empty incoming classSelectedList is posted
     * without these checks.
     */
    private void sureClassSelect() {
        List<ProSelectClassBean> adapterSelectClassList = null;
        if (mAddGradeAdapter != null) {
            adapterSelectClassList = mAddGradeAdapter.getGradeList();
            if (adapterSelectClassList != null && adapterSelectClassList.size() > 0) {
                for (int i = 0; i < adapterSelectClassList.size(); i++) {
                    List<RoomBean> roomItem = adapterSelectClassList.get(i).getRoomInfo();
                    for (int j = 0; j < roomItem.size(); j++) {
                        if (roomItem.get(j).isSelect) {
                            // The contains check keeps each room id once, so a ticked room that
                            // was already passed in is not added twice.
                            if (!classSelectedList.contains(roomItem.get(j).room_id)) {
                                classSelectedList.add(roomItem.get(j).room_id);
                            }
                        }
                    }
                }
            }
        }
        if (classSelectedList != null && classSelectedList.size() > 0) {
            if (adapterSelectClassList != null && adapterSelectClassList.size() > 0) {
                for (int i = 0; i < adapterSelectClassList.size(); i++) {
                    boolean delAddGrade = true;
                    List<RoomBean> roomItem = adapterSelectClassList.get(i).getRoomInfo();
                    for (int j = 0; j < roomItem.size(); j++) {
                        if (roomItem.get(j).isSelect) {
                            delAddGrade = false;
                        }
                    }
                    if (delAddGrade) {
                        Toast.makeText(PromotionalClassSelectActivity.this, adapterSelectClassList.get(i).getGradeString() + "未选择班级", 0).show();
                        return;
                    }
                    // The lookup uses the grade key, the same key the label finish handler stores
                    // under.
                    GradeSelectedLabelBean bean = selectedLabelMap.get(adapterSelectClassList.get(i).getGrade());
                    if (bean == null) {
                        Toast.makeText(PromotionalClassSelectActivity.this, adapterSelectClassList.get(i).getGradeString() + "未选择指标", 0).show();
                        return;
                    }
                }
            }
            BusProvider.getBusInstance().post(new ProSelectedClassEvent(selectedGradeName, classSelectedList, selectedLabelMap));
            finish();
        } else {
            Toast.makeText(PromotionalClassSelectActivity.this, "请选择班级", 0).show();
        }
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_promotional_class_select);
    }

    @Override
    public void initPresenter() {

    }

    @Bind(R.id.parent)
    View parent;
    @Bind(R.id.mylistView)
    MyListView mylistView;
    @Bind(R.id.ll_pro_class_addgrade)
    LinearLayout ll_pro_class_addgrade;
    @Bind(R.id.tv_pro_class_sure)
    TextView tv_pro_class_sure;
    SelectPopupWindow homeworkConditionSelect;
    private Map<String, ArrayList<RoomBean>> mRooms;

    /**
     * Offers every grade in gradeDatas not yet in selectedGradeName. For example, gradeDatas {A,
     * B, C} with B selected gives canAddGrade {A, C}, and wheel index 1 then means C. A popup is
     * built only when none is showing, so a second tap while it is open does nothing.
     */
    private void addNewClassPop() {
        if (gradeDatas != null && gradeDatas.length > 0) {
            List<String> canAddGradeList = new ArrayList<>();
            if (selectedGradeName != null && selectedGradeName.size() > 0) {
                for (int i = 0; i < gradeDatas.length; i++) {
                    if (!selectedGradeName.contains(gradeDatas[i])) {
                        canAddGradeList.add(gradeDatas[i]);
                    }
                }
            } else {
                for (int i = 0; i < gradeDatas.length; i++) {
                    canAddGradeList.add(gradeDatas[i]);
                }
            }
            if (canAddGradeList != null && canAddGradeList.size() > 0) {
                canAddGrade = canAddGradeList.toArray(new String[(canAddGradeList.size())]);
                if (homeworkConditionSelect == null || !homeworkConditionSelect.isShowing()) {
                    homeworkConditionSelect = new SelectPopupWindow(PromotionalClassSelectActivity.this);
                    homeworkConditionSelect.addWheelView("年级", canAddGrade, false, 0);
                    homeworkConditionSelect.setType("选择年级");
                    homeworkConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    homeworkConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
                        @Override
                        public void dismiss() {
                            homeworkConditionSelect.dismiss();
                            // The value stored under the same key passed to addWheelView is the
                            // chosen index into canAddGrade.
                            int gradeIndex = (int) homeworkConditionSelect.getValues().get("年级");

                            String currentGradeString = CommonUtils.getGradeIndexByString(canAddGrade[gradeIndex]);
                            // A grade is accepted only if it has both a non-empty label list and
                            // at least one room; each failure has its own toast.
                            List<LabelBeanNew> labelList = gradeLabel.get(currentGradeString);
                            if (labelList != null && labelList.size() != 0) {
                                ArrayList<RoomBean> roomList = mRooms.get(currentGradeString);
                                if (roomList != null && roomList.size() > 0) {
                                    for (int i = 0; i < roomList.size(); i++) {
                                        roomList.get(i).setSelect(false);
                                    }
                                    ProSelectClassBean classBean = new ProSelectClassBean();
                                    classBean.setGradeString(canAddGrade[gradeIndex]);
                                    classBean.setRoomInfo(roomList);
                                    classBean.setGrade(currentGradeString);
                                    if (selectedLabelMap.containsKey(currentGradeString)) {
                                        classBean.setGradeLabelString(selectedLabelMap.get(currentGradeString).labelNameString);
                                    }

                                    // Adding a new grade, or replacing the grade the user tapped to change
                                    if (StringUtils.isEmpty(lastGradeName) || lastGradeName.equals(canAddGrade[gradeIndex])) {
                                        // New rows are inserted at the top of the list.
                                        showClassList.add(0, classBean);
                                    } else {
                                        // For a replacement, the old grade's name is dropped and
                                        // its row is swapped in place, keeping its position; its
                                        // label entry and its room ids in classSelectedList are
                                        // removed too.
                                        selectedGradeName.remove(lastGradeName);
                                        for (int i = 0; i < showClassList.size(); i++) {
                                            if (showClassList.get(i).getGradeString().equals(lastGradeName)) {
                                                showClassList.set(i, classBean);
                                            }
                                        }
                                        String lastGradeString = CommonUtils.getGradeIndexByString(lastGradeName);
                                        if (selectedLabelMap.containsKey(lastGradeString)) {
                                            selectedLabelMap.remove(lastGradeString);
                                        }
                                        removeSelectedClass(mRooms.get(lastGradeString));
                                    }
                                    lastGradeName = null;
                                    // The chosen name is added in both branches; after a
                                    // replacement the old name was removed above, so the count
                                    // stays the same.
                                    selectedGradeName.add(canAddGrade[gradeIndex]);
                                    // A fresh adapter is built over the updated lists rather than
                                    // notifying the existing one.
                                    mAddGradeAdapter = new GradeSelectProAdapter(PromotionalClassSelectActivity.this, showClassList, classSelectedList);
                                    mylistView.setAdapter(mAddGradeAdapter);
                                } else {
                                    Toast.makeText(PromotionalClassSelectActivity.this, "没有班级", 0).show();
                                }
                            } else {
                                Toast.makeText(PromotionalClassSelectActivity.this, "当前年级没有指标", 0).show();
                            }
                        }
                    });
                    homeworkConditionSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {
                        @Override
                        public void dismiss() {
                            homeworkConditionSelect.dismiss();
                        }
                    });
                    homeworkConditionSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            // Restores full window opacity whenever the popup closes, whether by
                            // OK, cancel or any other dismissal.
                            setBackgroundAlpha(1f);
                        }
                    });
                }
            } else {
                Toast.makeText(PromotionalClassSelectActivity.this, "没有班级可选", 0).show();
            }
        } else {
            Toast.makeText(PromotionalClassSelectActivity.this, "没有班级", 0).show();
        }
    }


    public void setBackgroundAlpha(float bgAlpha) {
        // Sets the alpha of the whole activity window; 1f is fully opaque.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Subscribe
    public void ItemSelectGrade(ItemSelectGradeEvent event) {
        // Remembers the tapped row's grade so that the picker's OK replaces this row instead of
        // adding a new one.
        lastGradeName = showClassList.get(event.postion).getGradeString();
        addNewClassPop();
    }

    @Subscribe
    public void ItemDelGrade(ItemDelGradeEvent event) {
        // Every lookup uses the same index into showClassList, so the row itself must be removed
        // last.
        selectedGradeName.remove(showClassList.get(event.postion).getGradeString());
        removeSelectedClass(showClassList.get(event.postion).getRoomInfo());
        if (selectedLabelMap.containsKey(showClassList.get(event.postion).getGrade())) {
            selectedLabelMap.remove(showClassList.get(event.postion).getGrade());
        }
        showClassList.remove(event.postion);
        mAddGradeAdapter.notifyDataSetChanged();
    }

    /**
     * Row whose label dialog is open; the finish handler writes the chosen label name into it.
     */
    private ProSelectClassBean operatingBean;

    @Subscribe
    public void ItemSelectQutoa(ItemSelectQutoaEvent event) {
        // The stored choice (type1, type2, type3) is marked in the grade's three-level label tree
        // so the dialog opens with it selected; each level is searched only under the matched
        // parent.
        operatingBean = showClassList.get(event.postion);
        List<LabelBeanNew> currentLabel = gradeLabel.get(event.grade);
        if (currentLabel != null && currentLabel.size() != 0) {
            GradeSelectedLabelBean realSelectLabel = null;
            if (selectedLabelMap.containsKey(event.grade)) {
                realSelectLabel = selectedLabelMap.get(event.grade);
            }
            if (realSelectLabel != null) {
                for (int i = 0; i < currentLabel.size(); i++) {
                    if (currentLabel.get(i).id.equals(realSelectLabel.type1)) {
                        currentLabel.get(i).isSelected = true;
                        if (currentLabel.get(i).tags != null && currentLabel.get(i).tags.size() > 0) {
                            for (int j = 0; j < currentLabel.get(i).tags.size(); j++) {
                                if (currentLabel.get(i).tags.get(j).id.equals(realSelectLabel.type2)) {
                                    currentLabel.get(i).tags.get(j).isSelected = true;
                                    if (currentLabel.get(i).tags.get(j).tags != null && currentLabel.get(i).tags.get(j).tags.size() > 0) {
                                        for (int k = 0; k < currentLabel.get(i).tags.get(j).tags.size(); k++) {
                                            if (currentLabel.get(i).tags.get(j).tags.get(k).id.equals(realSelectLabel.type3)) {
                                                currentLabel.get(i).tags.get(j).tags.get(k).isSelected = true;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The view and row are kept in fields because the choice comes back later as a
            // separate bus event.
            gradeLableView = event.qutoaView;
            DialogGradeQutoaFragment mQutoaFragment = new DialogGradeQutoaFragment();
            mQutoaFragment = mQutoaFragment.newInstance(currentLabel, event.grade);
            // Non-cancelable, so back presses and outside touches do not close the dialog.
            mQutoaFragment.setCancelable(false);
            DialogHelp.showSpecifiedFragmentDialog(mQutoaFragment, fragmentManager, "qutoa");
        } else {
            Toast.makeText(PromotionalClassSelectActivity.this, "当前年级未配置指标", 0).show();
        }
    }

    @Subscribe
    public void ItemSelectQutoa(ItemSelectedQutoaFinishEvent event) {
        // A non-blank label name is shown and stored for the grade. A blank one shows the
        // unselected text and removes the map entry, which makes confirm reject that grade. The
        // event is ignored when no label dialog was opened or when it carries no grade.
        if (gradeLableView != null) {
            if (!StringUtils.isEmpty(event.grade)) {
                if (!StringUtils.isEmpty(event.bean.labelNameString.trim())) {
                    gradeLableView.setText(event.bean.labelNameString);
                    if (operatingBean != null) {
                        operatingBean.setGradeLabelString(event.bean.labelNameString);
                    }
                    selectedLabelMap.put(event.grade, event.bean);
                } else {
                    gradeLableView.setText("未选择");
                    if (operatingBean != null) {
                        operatingBean.setGradeLabelString(null);
                    }
                    if (selectedLabelMap.containsKey(event.grade))
                        selectedLabelMap.remove(event.grade);
                }
            }
        }
    }

    private void removeSelectedClass(List<RoomBean> roomList) {
        // Removes each room id of roomList from classSelectedList, skipping ids that are not
        // present; because ids are added only once, one remove per id is enough.
        for (int i = 0; i < roomList.size(); i++) {
            if (classSelectedList.contains(roomList.get(i).room_id)) {
                classSelectedList.remove(roomList.get(i).room_id);
            }
        }
    }
}
