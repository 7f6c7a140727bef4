/*
 * Shows a non-cancelable dialog that lists binding reward rules and the highest reward that can be
 * earned. The rule list and the maximum reward come in through the arguments. The type field is
 * set from outside and decides the text of the main button and what it does. With type 1 the
 * button dismisses and then opens StudentBindDetailActivity. Any other value only dismisses. The
 * close icon always just dismisses.
 */
package com.renvovel.teacher.common.views;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseFragment;
import com.renvovel.teacher.common.NoDoubleClickListener;
import com.renvovel.teacher.modules.main.adapter.BindRewardPointRuleAdapter;
import com.renvovel.teacher.modules.personal.bean.BindTaskBean;
import com.renvovel.teacher.modules.personal.widget.StudentBindDetailActivity;

import java.io.Serializable;
import java.util.List;

public class DialogTipBindRuleFragment extends BaseFragment {

    @Bind(R.id.tv_point_can_get)        TextView tv_point_can_get;
    @Bind(R.id.mv_rule)                 ListView mv_rule;
    @Bind(R.id.tv_close)                TextView tv_close;

    @Bind(R.id.iv_close)                ImageView iv_close;

    /**
     * Maximum reward shown in red inside the HTML text.
     */
    private int reward;
    /**
     * Rule rows taken from the "rule" argument; when null or empty, the list view gets no adapter.
     */
    private List<BindTaskBean> ruleList;
    private int step;


    /*
    *  1 学生端
    */
    private int type;
    public int getType() {
        return type;
    }
    /**
     * Must be called before the view is initialised, because initView reads the value for the
     * button text. It is not stored in the arguments, so the default of 0 applies unless it is set
     * again.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * The list is stored as a Serializable, so it must be a serializable implementation such as
     * ArrayList, or the cast fails.
     */
    public static DialogTipBindRuleFragment newInstance(List<BindTaskBean> ruleList,int maxReward) {

        Bundle args = new Bundle();
        args.putInt("reward",maxReward);
        args.putSerializable("rule", (Serializable) ruleList);
        DialogTipBindRuleFragment fragment = new DialogTipBindRuleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Window setup matches the other tip dialogs: transparent, untitled, space_15 side
        // padding, full width and content height, applied before super inflates the view.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window win = getDialog().getWindow();
        win.getDecorView().setPadding((int) getResources().getDimension(R.dimen.space_15), 0,
                (int) getResources().getDimension(R.dimen.space_15), 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_app_bind_rule;
    }

    @Override
    public void initEvent() {

        // Both buttons use NoDoubleClickListener, which is meant to stop a double tap from
        // dismissing twice or opening the detail screen twice.
        tv_close.setOnClickListener(new NoDoubleClickListener() {

            @Override
            public void onNoDoubleClick(View view) {
                // Dismisses first, so the detail screen opens with the dialog already on its way
                // out.
                dismissAllowingStateLoss();

                if (type==1){// 如果是学生点击的，跳转到明细页
                    toActivity(StudentBindDetailActivity.class);
                }
            }
        });

        iv_close.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void initData() {
        // Reads back the two values stored by newInstance; the cast matches the list put in there.
        reward =getArguments().getInt("reward");
        ruleList = (List<BindTaskBean>) getArguments().getSerializable("rule");
    }

    @Override
    public void initView() {

        // With reward 50 this yields markup in which 50 is rendered in color FF7A7A after
        // Html.fromHtml.
        String rewardString = "最高可得<font color='#FF7A7A'>"+reward+"</font>积分";

        if (type==1){// 学生
            tv_close.setText("前往查看");
        }else {
            tv_close.setText("我知道了");
        }
        tv_point_can_get.setText(Html.fromHtml(rewardString));

        // Rows are shown only for a non-empty list; otherwise the list view stays empty.
        if (ruleList!=null && ruleList.size()>0){

            BindRewardPointRuleAdapter ruleAdapter = new BindRewardPointRuleAdapter(getContext(),ruleList);

            mv_rule.setAdapter(ruleAdapter);
        }

        // Back presses and outside taps are both turned off, so the dialog closes only through its
        // two buttons.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
    }

}
