/*
 * Single-answer practice fragment. initData parses the answer JSON into one SnippetAnswer, taken
 * from question_answer when the activity type is 5 and from answer otherwise. Both URL getters
 * then return that answer's background_file.
 */
package com.renvovel.teacher.modules.practice.widget;

import com.squareup.otto.Subscribe;
import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseTestingFragment;
import com.renvovel.teacher.event.SubmitEvent;
import com.renvovel.teacher.modules.practice.beans.DownloadBean;
import com.renvovel.teacher.modules.practice.beans.SnippetAnswer;
import com.renvovel.teacher.utils.CommonUtils;

public class SnippetFragment extends BaseTestingFragment<SnippetAnswer> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_snippet;
    }

    @Override
    public void initEvent() {
        super.initEvent();
    }

    @Override
    protected int getPracticeTypeConstants() {
        // This is the same value that generateDownloadBean passes to DownloadBean.
        return 3;
    }

    @Override
    protected String getDownloadUrl() {
        return mAnswer.background_file;
    }

    @Override
    protected void generateDownloadBean(String musicUrl) {
        downloadBean = new DownloadBean(musicUrl, fileName, 3);
    }

    @Override
    protected String getBanzouUrl() {
        // Returns background_file, the same file as getDownloadUrl.
        return mAnswer.background_file;
    }

    @Override
    public void initData() {
        super.initData();
        // mAnswer is set here and must exist before either URL getter is used.
        if (mActivity.getType() == 5) {
            this.mAnswer = CommonUtils.getGson().fromJson(practiceBean.question_answer, SnippetAnswer.class);
        } else {
            this.mAnswer = CommonUtils.getGson().fromJson(practiceBean.answer, SnippetAnswer.class);
        }
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Subscribe
    @Override
    public void subscribeSubmitEvent(SubmitEvent submitEvent) {
        super.subscribeSubmitEvent(submitEvent);
    }

    @Override
    protected void initPerformanceBySubClass() {

    }
}
