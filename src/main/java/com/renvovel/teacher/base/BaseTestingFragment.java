package com.renvovel.teacher.base;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.renvovel.teacher.R;
import com.renvovel.teacher.common.constants.G;
import com.renvovel.teacher.common.enums.ComeInType;
import com.renvovel.teacher.common.views.TimeButton;
import com.renvovel.teacher.event.SubmitEvent;
import com.renvovel.teacher.modules.practice.beans.BaseAnswer;
import com.renvovel.teacher.modules.practice.beans.DownloadBean;
import com.renvovel.teacher.modules.practice.beans.PracticeBean;
import com.renvovel.teacher.modules.practice.widget.TestingActivity;
import com.renvovel.teacher.utils.GlideImageEngine;
import com.renvovel.teacher.utils.ImageLoaderUtils;
import com.renvovel.teacher.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * Base of the question pages of TestingActivity. The page's question comes in the arguments
 * (KEY_PRACTICE, a PracticeBean; KEY_INDEX, its position); the subclass parses its answer into
 * mAnswer after super.initData(). In the results view (type PERFORMANCE) the page shows the answer
 * analysis through initPerformanceBySubClass; otherwise it sets downloadBean when its background
 * file is not stored yet. The views shared by all pages are looked up by id in the page's layout
 * and may be absent.
 */
public abstract class BaseTestingFragment<T extends BaseAnswer> extends BaseFragment implements TimeButton.TimeCallback {

    public static final String KEY_PRACTICE = "practiceBean";
    public static final String KEY_INDEX = "index";

    protected PracticeBean practiceBean;
    /**
     * Position of this page among the questions.
     */
    protected int index;
    protected T mAnswer;
    protected TestingActivity mTActivity;
    /**
     * The background file to fetch, made by generateDownloadBean; null while none is needed.
     */
    protected DownloadBean downloadBean;
    /**
     * Name under which the background file is stored in G.APP_MUSIC.
     */
    protected String fileName;
    protected boolean isClickedReplay = false;

    protected TextView tv_right_wrong;
    protected TextView tv_result;
    protected TextView tv_right;
    protected View rl_record;
    protected View ll_sing_answer;
    protected CompoundButton rb_record;
    protected ImageView iv_rotate;
    protected View ib_replay;
    protected ImageView iv_music_pic;
    protected TimeButton tb_time_remaining;

    /**
     * Type of the DownloadBean this page makes.
     */
    protected abstract int getPracticeTypeConstants();

    /**
     * The background file of the question, or null.
     */
    protected abstract String getDownloadUrl();

    /**
     * Sets downloadBean for url, stored under fileName.
     */
    protected abstract void generateDownloadBean(String url);

    /**
     * The accompaniment the player plays, or null.
     */
    protected abstract String getBanzouUrl();

    /**
     * Shows the result and the correct answer (results view).
     */
    protected abstract void initPerformanceBySubClass();

    @Override
    public void initData() {
        practiceBean = getArguments().getParcelable(KEY_PRACTICE);
        index = getArguments().getInt(KEY_INDEX);
        mTActivity = (TestingActivity) getActivity();
    }

    @Override
    public void initView() {
        View root = getView();
        tv_right_wrong = find(root, R.id.tv_right_wrong);
        tv_result = find(root, R.id.tv_result);
        tv_right = find(root, R.id.tv_right);
        rl_record = find(root, R.id.rl_record);
        ll_sing_answer = find(root, R.id.ll_sing_answer);
        rb_record = find(root, R.id.rb_record);
        iv_rotate = find(root, R.id.iv_rotate);
        ib_replay = find(root, R.id.ib_replay);
        iv_music_pic = find(root, R.id.iv_music_pic);
        tb_time_remaining = find(root, R.id.tb_time_remaining);
        setWXJP();
        if (mActivity.getType() == ComeInType.PERFORMANCE.getValue()) {
            initPerformanceBySubClass();
        } else {
            checkIfBackGroundFileExist();
        }
    }

    @Override
    public void initEvent() {
        if (tb_time_remaining != null) {
            tb_time_remaining.setTimeCallback(this);
        }
    }

    /**
     * Makes downloadBean when the background file is not stored yet.
     */
    public void checkIfBackGroundFileExist() {
        String url = getDownloadUrl();
        if (StringUtils.isEmpty(url)) {
            return;
        }
        fileName = url.substring(url.lastIndexOf('/') + 1);
        if (!new File(G.APP_MUSIC, fileName).exists()) {
            generateDownloadBean(url);
        }
    }

    /**
     * Shows the score picture of the current answer: the staff (五线谱) if there is one, else the
     * numbered notation (简谱).
     */
    protected void setWXJP() {
        if (iv_music_pic == null || mAnswer == null) {
            return;
        }
        String pic = !StringUtils.isEmpty(mAnswer.wx_music_pic) ? mAnswer.wx_music_pic : mAnswer.jp_music_pic;
        if (StringUtils.isEmpty(pic)) {
            iv_music_pic.setVisibility(View.GONE);
        } else {
            iv_music_pic.setVisibility(View.VISIBLE);
            ImageLoaderUtils.displayPHeaderByGlide(mActivity, pic, iv_music_pic);
        }
    }

    /**
     * Returns the page's replay controls to their idle state.
     */
    protected void resetRecycleViewItemStatus() {
        if (iv_rotate != null) {
            iv_rotate.setVisibility(View.GONE);
        }
    }

    /**
     * A result came back for a recording: the replay button is offered again.
     */
    public void subscribeSubmitEvent(SubmitEvent submitEvent) {
        isClickedReplay = false;
        if (ib_replay != null) {
            ib_replay.setVisibility(View.VISIBLE);
        }
        resetRecycleViewItemStatus();
    }

    /**
     * Opens the pictures full screen, starting at position.
     */
    protected void showPreviewDialog(ImageView imageView, ArrayList<String> urls, int position) {
        MNImageBrowser.with(getContext())
                .setCurrentPosition(position)
                .setImageEngine(new GlideImageEngine())
                .setImageList(urls)
                .show(imageView);
    }

    @Override
    public void timeStart() {
    }

    @Override
    public void timeGo(long time) {
    }

    /**
     * The answer time has run out.
     */
    @Override
    public void timeEnd() {
    }

    @SuppressWarnings("unchecked")
    private <V extends View> V find(View root, int id) {
        return (V) root.findViewById(id);
    }
}
