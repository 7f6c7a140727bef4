/*
 * Lets a teacher write one archive entry for a student and optionally tie it to a growth
 * indicator. initData reads student_id, grade and stype from the "bundle" extra and asks for every
 * label of that grade. The label reply keeps only the list for this subject and grade, and the
 * indicator picker offers that list. Submitting sends the trimmed text, stype as text and the
 * chosen tag_id through the create presenter. A code of 0 posts SuccessArchiveEevnt and closes the
 * screen; any other code shows the message.
 */
package com.renvovel.teacher.modules.main.widget;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseActivity;
import com.renvovel.teacher.common.views.SelectPopupWindow;
import com.renvovel.teacher.event.SuccessArchiveEevnt;
import com.renvovel.teacher.modules.main.bean.LabelBeanNew;
import com.renvovel.teacher.modules.main.presenter.CreateArchivesPresenterImpl;
import com.renvovel.teacher.modules.main.presenter.GetLabelPresenterImpl;
import com.renvovel.teacher.modules.main.view.CreatArchivesView;
import com.renvovel.teacher.modules.main.view.IGetLabelView;
import com.renvovel.teacher.modules.main.vo.CreatStudentArcResponse;
import com.renvovel.teacher.modules.main.vo.CreateArchivesRequest;
import com.renvovel.teacher.modules.main.vo.GrowAllLabelResponse;
import com.renvovel.teacher.modules.main.vo.GrowLabelRequest;
import com.renvovel.teacher.modules.main.vo.GrowLabelResponse;

import java.util.List;
import java.util.Map;

/**
 * Adds an entry to a student's archive: the text and, if the student's grade has indicators for
 * the subject, the indicator it counts for. On success it tells the lists (SuccessArchiveEevnt)
 * and closes.
 */
public class CreatArchivesActivity extends BaseActivity implements CreatArchivesView, IGetLabelView {

    private EditText et_content;
    private TextView tv_tag;

    private CreateArchivesPresenterImpl mPresenter;
    private GetLabelPresenterImpl mLabelPresenter;
    private int student_id;
    private int grade;
    private int stype;
    /**
     * Stays null until the label reply arrives, and also when the subject or grade has no entry;
     * while null the picker refuses to open.
     */
    private List<LabelBeanNew> mLabels;
    /**
     * Null until an indicator is picked and submitted as is, so an entry can be created without
     * one.
     */
    private String tag_id;
    private SelectPopupWindow mSelect;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_creat_archives);
    }

    @Override
    public void initPresenter() {
        mPresenter = new CreateArchivesPresenterImpl(this);
        mLabelPresenter = new GetLabelPresenterImpl(this);
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getBundleExtra("bundle");
        student_id = bundle.getInt("student_id");
        grade = bundle.getInt("grade");
        stype = bundle.getInt("stype");
        // The label request goes out from initData, so the picker has no choices until its reply
        // lands; a tap before then shows 年级指标未配置.
        mLabelPresenter.getAllLable(new GrowLabelRequest(grade));
    }

    @Override
    protected void initView() {
        super.initView();
        et_content = (EditText) findViewById(R.id.et_creat_archives_content);
        tv_tag = (TextView) findViewById(R.id.tv_creat_archives_tag);
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.rl_creat_archives_tag).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTagPop();
            }
        });
        findViewById(R.id.tv_creat_archives_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = et_content.getText().toString().trim();
                // Text made only of spaces trims to empty and is rejected before any request.
                if (content.isEmpty()) {
                    showToast("请输入档案内容");
                    return;
                }
                CreateArchivesRequest request = new CreateArchivesRequest(content, String.valueOf(stype), tag_id, null);
                request.student_id = student_id;
                showProgress(getResources().getString(R.string.wait_moment));
                mPresenter.createArchives(request);
            }
        });
    }

    private void showTagPop() {
        if (mLabels == null || mLabels.isEmpty()) {
            showToast("年级指标未配置");
            return;
        }
        // A second tap while the picker is open does nothing, so only one popup exists at a time.
        if (mSelect != null && mSelect.isShowing()) {
            return;
        }
        String[] names = new String[mLabels.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = mLabels.get(i).name;
        }
        mSelect = new SelectPopupWindow(this);
        // The wheel starts on the first label, and the value read back under the key 指标 is an
        // index into mLabels.
        mSelect.addWheelView("指标", names, false, 0);
        mSelect.setType("选择指标");
        mSelect.showAtLocation((View) findViewById(android.R.id.content), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        mSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
            @Override
            public void dismiss() {
                mSelect.dismiss();
                // Names were built in list order, so the picked index maps straight into mLabels:
                // index 2 picks mLabels.get(2).
                LabelBeanNew label = mLabels.get(mSelect.getValues().get("指标"));
                tag_id = label.id;
                tv_tag.setText(label.name);
            }
        });
        mSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {
            @Override
            public void dismiss() {
                mSelect.dismiss();
            }
        });
        mSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full window opacity whenever the popup closes.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }

    @Override
    public void creatSuccess(CreatStudentArcResponse response) {
        hideProgress();
        // The progress dialog is hidden whatever the code; only code 0 counts as created.
        if (response.code == 0) {
            sendEvent(new SuccessArchiveEevnt());
            finish();
        } else {
            showErrorToast(response.msg);
        }
    }

    @Override
    public void creatFailure() {
        // The screen stays open with the text intact, so the teacher can submit again.
        hideProgressFailure("提交失败，请重试");
    }

    /**
     * The labels come by subject ("1", "2") and grade; this student's grade under this subject
     * are the choices.
     */
    @Override
    public void getAllLabelCallBack(GrowAllLabelResponse response) {
        if (response.code == 0 && response.data != null) {
            // Outer key is stype as text and inner key is grade as text: stype 2 with grade 3
            // reads data.get("2").get("3").
            Map<String, List<LabelBeanNew>> byGrade = response.data.get(String.valueOf(stype));
            mLabels = byGrade == null ? null : byGrade.get(String.valueOf(grade));
        }
    }

    @Override
    public void getLabelCallBack(GrowLabelResponse response) {
    }

    @Override
    public void getLabelError() {
    }
}
