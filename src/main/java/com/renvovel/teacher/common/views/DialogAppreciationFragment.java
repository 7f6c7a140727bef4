/*
 * A dialog that lists songs, lets the user mark one, and reports the choice to the host activity.
 * initData loads the song list from the arguments and clears all selection flags. initView
 * attaches an adapter over that same list, so later flag changes show after updateList. The go
 * button passes the chosen position to the host and closes the dialog, or shows a toast if nothing
 * is chosen.
 */
package com.renvovel.teacher.common.views;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;

import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseFragment;
import com.renvovel.teacher.modules.eBook.bean.EBookUnitMusicBean;
import com.renvovel.teacher.modules.practice.adapter.EBookUnitMusicAdapter;
import com.renvovel.teacher.modules.practice.widget.TestingActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：音乐鉴赏
 */

public class DialogAppreciationFragment extends BaseFragment{

    @Bind(R.id.list_music)
    MyListView list_music;
    @Bind(R.id.tv_goto)
    TextView tv_goto;

    private EBookUnitMusicAdapter musicAdapter;
    private List<EBookUnitMusicBean> unitBeanList;
    /**
     * Position of the chosen song in the list; -1 means nothing has been chosen.
     */
    private int index = -1;


    public static DialogAppreciationFragment newInstance(ArrayList<EBookUnitMusicBean> unitBeanList) {
        Bundle args = new Bundle();
        args.putSerializable("unitBeanList", unitBeanList);
        DialogAppreciationFragment fragment = new DialogAppreciationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window win = getDialog().getWindow();
        // Pads the window by space_15 at the sides and space_85 at the top and bottom, and the
        // height wraps the content.
        win.getDecorView().setPadding((int)getResources().getDimension(R.dimen.space_15), (int)getResources().getDimension(R.dimen.space_85),
                (int)getResources().getDimension(R.dimen.space_15), (int)getResources().getDimension(R.dimen.space_85));
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_appreciation;
    }

    @Override
    public void initEvent() {
        tv_goto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index stays -1 until a row is tapped, so this branch requires a selection.
                if(index >= 0){
                    ((TestingActivity) mActivity).onClickDialogScantron(index);
                    dismiss();
                }else{
                    showToast("请选择歌曲");
                }
            }
        });

        list_music.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clears every flag so that only one song stays marked. Then the tapped row gets
                // both flags, and the row above it gets only isSelectLine. For example, tapping
                // position 2 sets both flags on item 2 and isSelectLine on item 1. Tapping
                // position 0 marks only item 0.
                for(EBookUnitMusicBean musicBean:unitBeanList){
                    musicBean.isSelect = false;
                    musicBean.isSelectLine = false;
                }
                unitBeanList.get(position).isSelectLine = true;
                unitBeanList.get(position).isSelect = true;
                if (position > 0){
                    unitBeanList.get(position - 1).isSelectLine = true;
                }
                musicAdapter.updateList(unitBeanList);
                // Here the index is the list position, and it is what the go button sends.
                index = position;
            }
        });
    }

    @Override
    public void initData() {
        // The arguments are read only on the first run, so a later run keeps the same list objects
        // and their flags.
        if(unitBeanList == null){
            unitBeanList = (List<EBookUnitMusicBean>) getArguments().getSerializable("unitBeanList");
        }
        // Each run clears the flags and the index, so reopening starts with no song chosen.
        for(EBookUnitMusicBean eBookUnitMusicBean:unitBeanList){
            eBookUnitMusicBean.isSelect = false;
            eBookUnitMusicBean.isSelectLine = false;
        }
        index = -1;
    }

    @Override
    public void initView() {
        musicAdapter = new EBookUnitMusicAdapter(unitBeanList, getContext());
        list_music.setAdapter(musicAdapter);
    }

}
