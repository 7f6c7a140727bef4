/*
 * initData reads the task from the arguments and builds both adapters. initView binds the views
 * and sends two independent requests for the same record_id. The content callback fills the name,
 * the introduction and the recording list. The overview callback fills the totals, the chart
 * legend and the class rows. Tapping a recording marks it as the only selected one and plays it.
 * One MediaPlayer field holds the current playback, and it is released before the next recording
 * starts and again when the view is destroyed.
 */
package com.renvovel.teacher.modules.eBook.fragment;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlelix.adapter.BaseViewHolder;
import com.lanlelix.adapter.RecyclerArrayAdapter;
import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseFragment;
import com.renvovel.teacher.common.views.MyListView;
import com.renvovel.teacher.common.views.chartView.entity.PieDataEntity;
import com.renvovel.teacher.modules.eBook.bean.AppreciationTaskBean;
import com.renvovel.teacher.modules.eBook.bean.ClassAppreciationStateBean;
import com.renvovel.teacher.modules.eBook.holder.AppreciationPandectViewHolder;
import com.renvovel.teacher.modules.eBook.presenter.GetAppreciationContentPresenterImpl;
import com.renvovel.teacher.modules.eBook.presenter.GetAppreciationPandectPresenterImpl;
import com.renvovel.teacher.modules.eBook.view.IGetAppreciationContentView;
import com.renvovel.teacher.modules.eBook.view.IGetAppreciationPandectView;
import com.renvovel.teacher.modules.eBook.vo.GetAppreciationContentRequest;
import com.renvovel.teacher.modules.eBook.vo.GetAppreciationContentResponse;
import com.renvovel.teacher.modules.eBook.vo.GetAppreciationPandectRequest;
import com.renvovel.teacher.modules.eBook.vo.GetAppreciationPandectResponse;
import com.renvovel.teacher.modules.eBook.vo.GetAuxiliaryBookDetailResponse;
import com.renvovel.teacher.modules.practice.adapter.EBookEnjoyMusicAdapter;
import com.renvovel.teacher.modules.practice.beans.EnjoyMusicBean;
import com.renvovel.teacher.utils.CommonUtils;
import com.renvovel.teacher.utils.JsonUtils;
import com.renvovel.teacher.utils.StringUtils;
import com.renvovel.teacher.utils.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 任务概况: the first tab of AppreciationDetailActivity. It shows what the task asks the students
 * to listen to (the piece, its introduction and recordings, played on tap) and how far the classes
 * are: totals, the completion chart and one row per class.
 */
public class AppreciationPandectFragment extends BaseFragment implements IGetAppreciationPandectView, IGetAppreciationContentView {

    private TextView tv_content_name;
    private TextView tv_content_intro;
    private MyListView list_music;
    private TextView tv_total;
    private TextView tv_in_time;
    private TextView tv_out_time;
    private TextView tv_no_finish;
    private TextView tv_rate;
    private TextView tv_min_time;
    private LinearLayout ll_chart;
    private RecyclerArrayAdapter<ClassAppreciationStateBean> mClassAdapter;
    private EBookEnjoyMusicAdapter mMusicAdapter;
    /**
     * This single list instance is given to the music adapter and refilled in place, so the
     * adapter and the tap handler always index the same entries.
     */
    private List<EnjoyMusicBean> musicBeans = new ArrayList<>();
    /**
     * Holds the current player, or null when nothing is playing; stopPlay releases it and sets it
     * back to null.
     */
    private MediaPlayer mPlayer;
    /**
     * The task's id, taken from the arguments in initData and sent as record_id in both requests.
     */
    private int record_id;

    public AppreciationPandectFragment() {
    }

    public static AppreciationPandectFragment newInstance(AppreciationTaskBean data) {
        Bundle args = new Bundle();
        // The key "data" must match the one initData reads back.
        args.putSerializable("data", data);
        AppreciationPandectFragment fragment = new AppreciationPandectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_appreciation_pandect;
    }

    @Override
    public void initData() {
        // The fragment must be created through newInstance. Without arguments, getArguments()
        // returns null and this line throws.
        AppreciationTaskBean taskBean = (AppreciationTaskBean) getArguments().getSerializable("data");
        record_id = taskBean.id;
        // An inline adapter that builds every class row with AppreciationPandectViewHolder.
        mClassAdapter = new RecyclerArrayAdapter<ClassAppreciationStateBean>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new AppreciationPandectViewHolder(parent, R.layout.item_appreciation_pandect);
            }
        };
        mMusicAdapter = new EBookEnjoyMusicAdapter(musicBeans, getActivity());
    }

    @Override
    public void initView() {
        View view = getView();
        tv_content_name = (TextView) view.findViewById(R.id.tv_appreciation_content_name);
        tv_content_intro = (TextView) view.findViewById(R.id.tv_appreciation_content_intro);
        list_music = (MyListView) view.findViewById(R.id.list_appreciation_music);
        tv_total = (TextView) view.findViewById(R.id.tv_pandect_total);
        tv_in_time = (TextView) view.findViewById(R.id.tv_pandect_in_time);
        tv_out_time = (TextView) view.findViewById(R.id.tv_pandect_out_time);
        tv_no_finish = (TextView) view.findViewById(R.id.tv_pandect_no_finish);
        tv_rate = (TextView) view.findViewById(R.id.tv_pandect_rate);
        tv_min_time = (TextView) view.findViewById(R.id.tv_pandect_min_time);
        ll_chart = (LinearLayout) view.findViewById(R.id.ll_pandect_chart);
        RecyclerView rv_class = (RecyclerView) view.findViewById(R.id.rv_pandect_class);
        rv_class.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The class list takes no part in nested scrolling with its parent.
        rv_class.setNestedScrollingEnabled(false);
        rv_class.setAdapter(mClassAdapter);
        list_music.setAdapter(mMusicAdapter);

        // The content request shows no progress dialog; only the overview request does. Their
        // callbacks fill separate views, so they may arrive in either order.
        GetAppreciationContentRequest contentRequest = new GetAppreciationContentRequest();
        contentRequest.record_id = record_id;
        new GetAppreciationContentPresenterImpl(this).getAppreciationContent(contentRequest);
        GetAppreciationPandectRequest pandectRequest = new GetAppreciationPandectRequest();
        pandectRequest.record_id = record_id;
        showProgress(getResources().getString(R.string.wait_moment));
        new GetAppreciationPandectPresenterImpl(this).getAppreciationPandect(pandectRequest);
    }

    @Override
    public void initEvent() {
        list_music.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every entry is cleared and then the tapped one is set, so exactly one recording
                // stays selected. Tapping the third row leaves only musicBeans.get(2) selected.
                for (EnjoyMusicBean bean : musicBeans) {
                    bean.isSelect = false;
                }
                musicBeans.get(position).isSelect = true;
                mMusicAdapter.updateList(musicBeans);
                play(musicBeans.get(position).audio);
            }
        });
    }

    @Override
    public void getAppreciationPandectCallBack(GetAppreciationPandectResponse response) {
        // On a non-zero code the server message is shown and every view keeps its previous
        // content.
        if (response.code != 0) {
            Toast.makeText(getActivity(), response.msg, 0).show();
            return;
        }
        GetAppreciationPandectResponse.AppreciationPandect data = response.data;
        tv_total.setText("总人数: " + data.total);
        tv_in_time.setText("按时完成: " + data.in_time_finish);
        tv_out_time.setText("超时完成: " + data.out_time_finish);
        tv_no_finish.setText("未完成: " + data.no_finish);
        tv_rate.setText("按时完成率: " + data.in_time_finish_rate + "%");
        tv_min_time.setText("最短收听: " + CommonUtils.timers2Hms(data.min_time));
        // Old legend rows are removed first, so a repeated callback does not add them twice.
        ll_chart.removeAllViews();
        if (data.chart != null) {
            for (PieDataEntity entity : data.chart) {
                TextView slice = new TextView(getActivity());
                slice.setText("● " + entity.name);
                // entity.color must be a string that Color.parseColor accepts, such as "#RRGGBB";
                // any other value makes it throw IllegalArgumentException.
                slice.setTextColor(Color.parseColor(entity.color));
                ll_chart.addView(slice);
            }
        }
        // The rows are cleared before refilling, so a null room list leaves the class list empty.
        mClassAdapter.clear();
        if (data.room_submission_info != null) {
            mClassAdapter.addAll(data.room_submission_info);
        }
    }

    /**
     * A failed request changes nothing; the views keep their placeholder or earlier values.
     */
    @Override
    public void getAppreciationPandectError() {
    }

    @Override
    public void getAppreciationContentCallBack(GetAppreciationContentResponse response) {
        // If any layer of the response is missing, the name, the introduction and the recordings
        // stay as they were.
        if (response.code != 0 || response.data == null || response.data.data == null) {
            return;
        }
        GetAuxiliaryBookDetailResponse.DataBean.ListBean content = response.data.data;
        tv_content_name.setText(content.getName());
        tv_content_intro.setText(content.getContent());
        musicBeans.clear();
        // full_content is a JSON array of recordings. When it is empty or null, the list stays
        // cleared, and updateList below still runs so the old rows disappear.
        if (!StringUtils.isEmpty(content.getFull_content())) {
            musicBeans.addAll(Arrays.asList(JsonUtils.deserialize(content.getFull_content(), EnjoyMusicBean[].class)));
        }
        mMusicAdapter.updateList(musicBeans);
    }

    @Override
    public void getAppreciationContentError() {
    }

    private void play(String audio) {
        // The previous player is released first, so a second tap stops the first recording before
        // the new one starts.
        stopPlay();
        mPlayer = new MediaPlayer();
        try {
            mPlayer.setDataSource(audio);
            // prepareAsync returns before the source is ready, so playback can only start in
            // onPrepared.
            mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            mPlayer.prepareAsync();
        } catch (Exception e) {
            showToast("播放失败");
        }
    }

    private void stopPlay() {
        // The null check lets stopPlay run any number of times; release frees the player's
        // resources.
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    @Override
    public void onDestroyView() {
        // The player is stopped before the base teardown, so audio does not continue after the
        // view is gone.
        stopPlay();
        super.onDestroyView();
    }
}
