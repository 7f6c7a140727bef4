/*
 * Shows one e-textbook piece from the PracticeBean in the fragment's arguments. initData parses
 * the recordings and builds the adapter, initView binds the text and list, and initEvent handles
 * taps. They rely on that order, as initView uses the bean and adapter and initEvent uses the list
 * view. A tap marks one recording as selected, clears the others and asks the host activity to
 * play it.
 */
package com.renvovel.teacher.modules.practice.widget;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseFragment;
import com.renvovel.teacher.base.BaseTestingFragment;
import com.renvovel.teacher.common.views.MyListView;
import com.renvovel.teacher.modules.practice.adapter.EBookEnjoyMusicAdapter;
import com.renvovel.teacher.modules.practice.beans.EnjoyMusicBean;
import com.renvovel.teacher.modules.practice.beans.PracticeBean;
import com.renvovel.teacher.utils.CommonUtils;
import com.renvovel.teacher.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A piece of an e-textbook in the question viewer: its text and its recordings (full_content, a
 * JSON list of index, name, audio); a tapped recording is played by the viewer.
 */
public class EBookPieceFragment extends BaseFragment {

    private TextView tv_piece_content;
    private MyListView list_music;
    private PracticeBean practiceBean;
    private List<EnjoyMusicBean> musicBeans;
    private EBookEnjoyMusicAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ebook_piece;
    }

    @Override
    public void initData() {
        practiceBean = getArguments().getParcelable(BaseTestingFragment.KEY_PRACTICE);
        musicBeans = new ArrayList<>();
        // A full_content is parsed only if it starts with "[" after trimming. Empty or other text
        // leaves the list empty, so the piece shows no recordings.
        if (!StringUtils.isEmpty(practiceBean.full_content) && practiceBean.full_content.trim().startsWith("[")) {
            List<EnjoyMusicBean> list = CommonUtils.getGson().fromJson(practiceBean.full_content, new TypeToken<List<EnjoyMusicBean>>() {
            }.getType());
            // Parsed entries are copied into musicBeans, the one list that both the adapter and
            // the click handler use.
            musicBeans.addAll(list);
        }
        adapter = new EBookEnjoyMusicAdapter(musicBeans, getContext());
    }

    @Override
    public void initView() {
        tv_piece_content = (TextView) getView().findViewById(R.id.tv_piece_content);
        list_music = (MyListView) getView().findViewById(R.id.list_music);
        tv_piece_content.setText(practiceBean.content);
        list_music.setAdapter(adapter);
    }

    @Override
    public void initEvent() {
        list_music.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Selection is exclusive: every flag is cleared before the tapped one is set, then
                // the adapter gets the list again to redraw.
                for (EnjoyMusicBean bean : musicBeans) {
                    bean.isSelect = false;
                }
                musicBeans.get(position).isSelect = true;
                // After the redraw, the tapped recording's audio goes to the host activity, cast
                // to TestingActivity, so this fragment must be hosted by that activity.
                adapter.updateList(musicBeans);
                ((TestingActivity) getActivity()).play(musicBeans.get(position).audio, null);
            }
        });
    }
}
