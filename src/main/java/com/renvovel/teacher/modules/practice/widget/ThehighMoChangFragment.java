/*
 * Practice fragment that parses its answer data from the practice record into mAnswer and points
 * both the download URL and the accompaniment URL at the same background_file. Its overrides
 * supply the layout, the practice type constant 4, a download bean of type 4, and a timer-end
 * handler that only clears the remaining-time timer.
 */
package com.renvovel.teacher.modules.practice.widget;

import com.squareup.otto.Subscribe;
import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseTestingFragment;
import com.renvovel.teacher.event.SubmitEvent;
import com.renvovel.teacher.modules.practice.beans.DownloadBean;
import com.renvovel.teacher.modules.practice.beans.TheHighAnswer;
import com.renvovel.teacher.utils.CommonUtils;

/**
 * explanation:中学--模唱
 * <p/>
 */
public class ThehighMoChangFragment extends BaseTestingFragment<TheHighAnswer> {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_thehigh_mo_chang;
    }

    @Override
    protected int getPracticeTypeConstants() {
        return 4;
    }

    @Override
    protected String getDownloadUrl() {
        return mAnswer.background_file;
    }

    @Override
    protected void generateDownloadBean(String url) {
        downloadBean = new DownloadBean(url, fileName, 4);
    }


    @Override
    protected void initPerformanceBySubClass() {

    }

    @Override
    protected String getBanzouUrl() {
        return mAnswer.background_file;
    }

    /**
     * 倒计时结束走的方法
     */
    @Override
    public void timeEnd() {
        tb_time_remaining.clearTimer();

    }

    /**
     * Type 5 reads question_answer instead of answer, and both are parsed into the same
     * TheHighAnswer shape. Both URL getters dereference mAnswer, so they depend on this method
     * having run first.
     */
    @Override
    public void initData() {
        super.initData();
        if (mActivity.getType() == 5) {
            mAnswer = CommonUtils.getGson().fromJson(practiceBean.question_answer, TheHighAnswer.class);
        } else {
            mAnswer = CommonUtils.getGson().fromJson(practiceBean.answer, TheHighAnswer.class);
        }
    }

    @Override
    @Subscribe
    public void subscribeSubmitEvent(SubmitEvent event) {
        super.subscribeSubmitEvent(event);
    }
}
