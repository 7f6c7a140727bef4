/*
 * Fragment that only supplies the fragment_check_device layout, while its event, data and view
 * setup hooks all do nothing.
 */
package com.renvovel.teacher.modules.practice.widget;

import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseFragment;

public class TheLastPracticeDialogFragment extends BaseFragment {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_check_device;
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }
}
