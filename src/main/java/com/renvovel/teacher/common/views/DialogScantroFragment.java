/*
 * Shows a dialog that lists answer-sheet entries in up to two sections, each fed by one question
 * group of the passed analysis data. initData builds an adapter only for each non-empty group.
 * initView then shows a list for each adapter that exists and hides the section for each null one.
 * When an entry is tapped, a single running index across both sections goes to the hosting
 * TestingActivity, and the dialog closes.
 */
package com.renvovel.teacher.common.views;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.Bind;

import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseFragment;
import com.renvovel.teacher.interfaces.OnGridItemClickListener;
import com.renvovel.teacher.modules.performance.adapter.PerformanceAnalysisPaintingRecycleAdapter;
import com.renvovel.teacher.modules.performance.adapter.PerformanceAnalysisRecycleAdapter;
import com.renvovel.teacher.modules.performance.beans.PracticeAnalysisBean;
import com.renvovel.teacher.modules.performance.vo.response.PerformanceAnalysisResponse;
import com.renvovel.teacher.modules.practice.widget.TestingActivity;
import com.renvovel.teacher.utils.DisplayUtil;

public class DialogScantroFragment extends BaseFragment implements OnGridItemClickListener<PracticeAnalysisBean>{

    @Bind(R.id.recyclerView)                        MyEasyRecycleView recyclerView;
    @Bind(R.id.recyclerView_painting)               MyEasyRecycleView recyclerView_painting;
    @Bind(R.id.fl_music)                            View fl_music;
    @Bind(R.id.fl_painting)                         View fl_painting;

    PerformanceAnalysisRecycleAdapter adapter_music;
    PerformanceAnalysisPaintingRecycleAdapter adapter_painting;

    /**
     * Analysis payload read from the "data" argument; its questions entries 1 and 2 feed the two
     * sections.
     */
    PerformanceAnalysisResponse.Data data;

    /**
     * Mode value read from the "type" argument and passed unchanged to both adapters.
     */
    private int type;

    /**
     * Packs the data as a Parcelable and the type as an int under the keys that initData reads
     * back.
     */
    public static DialogScantroFragment newInstance(PerformanceAnalysisResponse.Data data,int type) {
        Bundle args = new Bundle();
        args.putParcelable("data",data);
        args.putInt("type",type);
        DialogScantroFragment fragment = new DialogScantroFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Sets up the dialog window before super inflates the layout. It gets a transparent
        // background, no title, horizontal padding of space_15, full width and a fixed height of
        // 300dp.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window win = getDialog().getWindow();
        win.getDecorView().setPadding((int) getResources().getDimension(R.dimen.space_15), 0,
                (int) getResources().getDimension(R.dimen.space_15), 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = DisplayUtil.dp2px(getContext(), 300);
        win.setAttributes(lp);
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_scantro;
    }

    /**
     * Registers this fragment as the click target only on adapters that already exist; a section
     * with no adapter gets no listener.
     */
    @Override
    public void initEvent() {

        if (adapter_music!=null){
            adapter_music.setOnGridItemClickListener(this);
        }
        if (adapter_painting!=null){
            adapter_painting.setOnGridItemClickListener(this);
        }

    }

    @Override
    public void initData() {

        data = getArguments().getParcelable("data");

        type = getArguments().getInt("type");

        // A group that is null or empty leaves its adapter null, which initView treats as the
        // signal to hide that section.
        if (data.questions.get(1)!=null && data.questions.get(1).size()>0){

            adapter_music = new PerformanceAnalysisRecycleAdapter(type,mActivity,data.questions.get(1));
        }
        if (data.questions.get(2)!=null && data.questions.get(2).size()>0){
            adapter_painting = new PerformanceAnalysisPaintingRecycleAdapter(type,mActivity,data.questions.get(2));
        }
    }

    @Override
    public void initView() {

        if (adapter_music!=null){

            recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(adapter_music);
        }else {

            recyclerView.setVisibility(View.GONE);
            fl_music.setVisibility(View.GONE);
        }
        if (adapter_painting!=null){

            recyclerView_painting.setLayoutManager(new LinearLayoutManager(mActivity));
            recyclerView_painting.setItemAnimator(new DefaultItemAnimator());
            // Painting numbering continues after the music items. With 5 music entries the
            // painting list starts at 5; with no music adapter it starts at 0.
            adapter_painting.setStartIndex(adapter_music==null?0:adapter_music.getInnerItemCount());
            recyclerView_painting.setAdapter(adapter_painting);
        }else {
            recyclerView_painting.setVisibility(View.GONE);
            fl_painting.setVisibility(View.GONE);
        }
    }

    /**
     * Converts the tapped row into one index over both sections, passes it to the host and closes
     * the dialog. The host activity must be a TestingActivity, or the cast fails.
     */
    @Override
    public void onGridItemClick(PracticeAnalysisBean practiceAnalysisBean, int position) {

        int index = position;

        // The offset is applied only when both sections are shown. Items with stype 1 keep their
        // position; any other item is shifted by the music count, so with 5 music items painting
        // position 2 becomes 7.
        if (adapter_painting!=null && adapter_music!=null){
            if (practiceAnalysisBean.stype==1){
                index = position;
            }else {
                index =position+adapter_music.getInnerItemCount();
            }
        }

        ((TestingActivity)mActivity).onClickDialogScantron(index);

        // Closes only after the host has received the index.
        dismiss();
    }
}
