/*
 * A dialog with a grid of units and a list of songs for the unit selected in the grid. The user
 * picks a unit, then a song, and the go button sends that song's index to the host activity. The
 * unit list is shared by both adapters, and its beans carry the isSelect and isSelectLine flags
 * that the adapters read. initData resets the selection state, and initView depends on that reset
 * because it builds both adapters for unit selectUnit. The unit list must hold at least one unit,
 * since unit 0 is always read.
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
import com.renvovel.teacher.modules.eBook.bean.EBookUnitBean;
import com.renvovel.teacher.modules.eBook.bean.EBookUnitMusicBean;
import com.renvovel.teacher.modules.practice.adapter.EBookUnitAdapter;
import com.renvovel.teacher.modules.practice.adapter.EBookUnitMusicAdapter;
import com.renvovel.teacher.modules.practice.widget.TestingActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：电子课本
 */

public class DialogEBookFragment extends BaseFragment{

    @Bind(R.id.grid_unit)
    MyGridView grid_unit;
    @Bind(R.id.list_music)
    MyListView list_music;
    @Bind(R.id.tv_goto)
    TextView tv_goto;

    @Bind(R.id.tv_no_data)
    TextView tv_no_data;

    private EBookUnitAdapter unitAdapter;
    private EBookUnitMusicAdapter musicAdapter;
    private List<EBookUnitBean> unitBeanList;
    /**
     * Position of the unit shown in the grid; its songs fill the list.
     */
    private int selectUnit = 0;
    /**
     * Holds the chosen song's own index field, not its list position, and is -1 when nothing is
     * chosen.
     */
    private int index = -1;



    public static DialogEBookFragment newInstance(ArrayList<EBookUnitBean> unitBeanList) {
        Bundle args = new Bundle();
        args.putSerializable("unitBeanList", unitBeanList);
        DialogEBookFragment fragment = new DialogEBookFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window win = getDialog().getWindow();
        win.getDecorView().setPadding((int)getResources().getDimension(R.dimen.space_15),
                (int)getResources().getDimension(R.dimen.space_85),
                (int)getResources().getDimension(R.dimen.space_15),
                (int)getResources().getDimension(R.dimen.space_85));
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_e_book;
    }

    @Override
    public void initEvent() {

        tv_goto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(index >= 0){
                    ((TestingActivity) mActivity).onClickDialogScantron(index);
                    dismiss();
                }else{
                    showToast("请选择歌曲");
                }
            }
        });

        grid_unit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Switching units clears song flags in both the old and the new unit, and the
                // chosen song with them. Tapping the unit on show keeps the choice.
                if(selectUnit != position){
                    // Moves the unit highlight from the old position to the tapped one.
                    unitBeanList.get(selectUnit).isSelect = false;
                    unitBeanList.get(position).isSelect = true;

                    for(EBookUnitMusicBean eBookUnitMusicBean:unitBeanList.get(selectUnit).musicBeans){
                        eBookUnitMusicBean.isSelect = false;
                        eBookUnitMusicBean.isSelectLine = false;
                    }
                    for(EBookUnitMusicBean eBookUnitMusicBean:unitBeanList.get(position).musicBeans){
                        eBookUnitMusicBean.isSelect = false;
                        eBookUnitMusicBean.isSelectLine = false;
                    }
                    selectUnit = position;
                    // The chosen song belonged to the old unit, so the choice is dropped.
                    index = -1;
                    unitAdapter.updateList(unitBeanList);
                    musicAdapter.updateList(unitBeanList.get(selectUnit).musicBeans);
                    // The no-data label is refreshed here because the new unit may have no songs.
                    showNoData();
                }

            }
        });

        list_music.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the songs of the current unit are cleared and marked. Tapping position 3
                // sets both flags on song 3 and isSelectLine on song 2.
                for(EBookUnitMusicBean eBookUnitMusicBean:unitBeanList.get(selectUnit).musicBeans){
                    eBookUnitMusicBean.isSelect = false;
                    eBookUnitMusicBean.isSelectLine = false;
                }
                unitBeanList.get(selectUnit).musicBeans.get(position).isSelectLine = true;
                unitBeanList.get(selectUnit).musicBeans.get(position).isSelect = true;
                if (position > 0){
                    unitBeanList.get(selectUnit).musicBeans.get(position - 1).isSelectLine = true;
                }
                musicAdapter.updateList(unitBeanList.get(selectUnit).musicBeans);
                // The value sent to the host is the song's stored index. It is read after the
                // flags are set and can differ from the position.
                index = unitBeanList.get(selectUnit).musicBeans.get(position).index;
            }
        });
    }

    @Override
    public void initData() {
        // The arguments are read only on the first run, so a later run keeps the same beans and
        // their flags.
        if(unitBeanList == null){
            unitBeanList = (List<EBookUnitBean>) getArguments().getSerializable("unitBeanList");
        }
        // This clears the unit that was selected before; it must come before selectUnit is reset
        // to 0, or a previous unit other than 0 would keep its highlight.
        unitBeanList.get(selectUnit).isSelect = false;
        index = -1;
        selectUnit = 0;
    }

    @Override
    public void initView() {
        // After initData, selectUnit is 0, so the first unit starts highlighted.
        unitBeanList.get(selectUnit).isSelect = true;
        unitAdapter = new EBookUnitAdapter(unitBeanList, getContext());
        // This clears unit 0's songs, which matches selectUnit at this point, so no song starts
        // marked.
        for(EBookUnitMusicBean eBookUnitMusicBean:unitBeanList.get(0).musicBeans){
            eBookUnitMusicBean.isSelect = false;
            eBookUnitMusicBean.isSelectLine = false;
        }
        musicAdapter = new EBookUnitMusicAdapter(unitBeanList.get(selectUnit).musicBeans, getContext());
        grid_unit.setAdapter(unitAdapter);
        list_music.setAdapter(musicAdapter);
        showNoData();
    }

    private void showNoData(){
        // An empty song list shows the no-data label, and a non-empty list hides it.
        if(unitBeanList.get(selectUnit).musicBeans.size() > 0){
            tv_no_data.setVisibility(View.GONE);
        }else{
            tv_no_data.setVisibility(View.VISIBLE);
        }
    }
}
