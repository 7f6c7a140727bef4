/*
 * Shows a list of usage records as a dialog in a grid, with two heading labels. newInstance packs
 * the list and a type code into the arguments. onCreateView shapes the dialog window, then hands
 * inflation of getLayoutId's layout to the base class. initData reads the arguments back and
 * builds the adapter, and initView sets the labels and attaches that adapter. initView therefore
 * relies on initData having run first.
 */
package com.renvovel.teacher.common.views;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;

import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseFragment;
import com.renvovel.teacher.modules.personal.adapter.AppRateAdapter;
import com.renvovel.teacher.modules.personal.bean.UseRateBean;
import com.renvovel.teacher.utils.DisplayUtil;

import java.io.Serializable;
import java.util.List;

public class DialogAppRateFragment extends BaseFragment{

    @Bind(R.id.tv_app_rate_ed)
    TextView tv_app_rate_ed;
    @Bind(R.id.tv_app_rate_un)
    TextView tv_app_rate_un;

    @Bind(R.id.gridview)
    MyGridView gridview;

    private List<UseRateBean> data;
    private AppRateAdapter mAdapter;
    /**
     * Type code from the arguments; it only chooses the label wording.
     */
    private int type;

    public static DialogAppRateFragment newInstance(List<UseRateBean> data,int type) {
        Bundle args = new Bundle();
        // The list is cast to Serializable, so it must be a serializable List implementation, or
        // this cast throws ClassCastException.
        args.putSerializable("data", (Serializable) data);
        args.putInt("type", type);
        DialogAppRateFragment fragment = new DialogAppRateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A ColorDrawable of 0 is fully transparent, so only the inflated layout is visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // The no-title feature has to be requested before the dialog's content is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window win = getDialog().getWindow();
        // Adds space_15 of padding on the left and right and none on the top or bottom, so the
        // full-width window keeps a side margin.
        win.getDecorView().setPadding((int)getResources().getDimension(R.dimen.space_15), 0,
                (int)getResources().getDimension(R.dimen.space_15), 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The window height is fixed at 300 dp, converted to pixels, whatever the content size.
        lp.height = DisplayUtil.dp2px(getContext(),300.0F);
        win.setAttributes(lp);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_app_rate;
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {
        // An unchecked cast; the list is whatever newInstance stored under "data".
        data = (List<UseRateBean>) getArguments().getSerializable("data");
        type = getArguments().getInt("type");
        mAdapter = new AppRateAdapter(getContext(), data);
    }

    @Override
    public void initView() {
        // A type of 1 selects the bound/unbound labels, and any other value selects the
        // used/unused labels.
        if(type == 1){
            tv_app_rate_ed.setText("已绑定");
            tv_app_rate_un.setText("未绑定");
        }else{
            tv_app_rate_ed.setText("已使用");
            tv_app_rate_un.setText("未使用");
        }
        gridview.setAdapter(mAdapter);
    }
}
