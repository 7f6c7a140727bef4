/*
 * Shows a practice question whose answer data holds either one stem or several switchable stems,
 * and renders the chosen stem's text with its embedded images and videos. initData picks the
 * answer source by activity type; when custom_select is "1" it parses a list into answerList and
 * picks mAnswer from it. initView then lays out the stem switcher and the content from that state,
 * and initEvent wires stem switching and replay. mAnswer is shared by all of these and by the URL
 * getters, so initData must run before the rest. showDescription turns tagged text into views
 * through splitDescription.
 */
package com.renvovel.teacher.modules.practice.widget;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.squareup.otto.Subscribe;
import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseTestingFragment;
import com.renvovel.teacher.common.NoDoubleClickListener;
import com.renvovel.teacher.common.views.FilterView;
import com.renvovel.teacher.common.views.FlowLayout;
import com.renvovel.teacher.common.views.HorizontalListView;
import com.renvovel.teacher.event.MultipleMusicEvent;
import com.renvovel.teacher.event.SubmitEvent;
import com.renvovel.teacher.modules.main.widget.VideoActivity;
import com.renvovel.teacher.modules.practice.adapter.MultipleMusicAdapter;
import com.renvovel.teacher.modules.practice.beans.CooperationAnswer;
import com.renvovel.teacher.modules.practice.beans.DescriptionBean;
import com.renvovel.teacher.modules.practice.beans.DownloadBean;
import com.renvovel.teacher.utils.CommonUtils;
import com.renvovel.teacher.utils.ImageLoaderUtils;
import com.renvovel.teacher.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SingFragment extends BaseTestingFragment<CooperationAnswer> {

    @Bind(R.id.ll_hlv_music)
    LinearLayout ll_hlv_music;

    @Bind(R.id.multiple_music_content)
    FlowLayout multiple_music_content;

    @Bind(R.id.hlv_music)
    HorizontalListView hlv_music;

    /**
     * Set only when custom_select is "1"; otherwise it stays null, and initView's isWorkExamPre
     * branch treats null like an empty list. Each item's sub_select flag (0 or 1) marks the stem
     * shown as selected.
     */
    List<CooperationAnswer> answerList;
    /**
     * Created only in initView's multi-stem branch, which is also the only place hlv_music gets an
     * adapter; the item click handler calls updateList on it.
     */
    MultipleMusicAdapter adapter;

    @Override
    protected int getPracticeTypeConstants() {
        // This is the same type value that generateDownloadBean passes to DownloadBean, so the two
        // must be kept in step.
        return 5;
    }

    @Override
    protected String getDownloadUrl() {
        // Reads from mAnswer, so it follows whichever stem initData or a stem click last made
        // current; mAnswer must already be set.
        return mAnswer.background_file;
    }

    @Override
    protected void generateDownloadBean(String musicUrl) {
        downloadBean = new DownloadBean(musicUrl, fileName, 5);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cooperation;
    }

    @Override
    public void initData() {
        super.initData();

        // Multi-stem mode: the answer JSON may be an array of stems, of which one is selected at a
        // time.
        if (!StringUtils.isEmpty(practiceBean.custom_select) && "1".equals(practiceBean.custom_select)) {
            // 如果还没赋值过，数据赋值
            if (null == answerList) {
                // Activity type 5 reads question_answer and every other type reads answer; the
                // single-stem branch below uses the same split.
                if (mActivity.getType() == 5) {
                    parseNoHeaderJArray(practiceBean.question_answer);
                } else {
                    parseNoHeaderJArray(practiceBean.answer);
                }
            }

            // 设置唱名题 数据
            if (null != answerList && answerList.size() > 0) {

                if (mActivity.getType() == 5) { // 考试界面，都是回显
                    boolean hasFindAnswer = false;

                    for (CooperationAnswer bean : answerList) {
                        // Picks the stem whose sub_id equals this question's sub_id, comparing the
                        // parsed ints; the first match wins.
                        if (StringUtils.parseInt(bean.sub_id) == StringUtils.parseInt(practiceBean.sub_id)) {
                            hasFindAnswer = true;
                            mAnswer = bean;
                            break;
                        }
                    }

                    if (!hasFindAnswer) { // 这种情况不应该存在
                        mAnswer = answerList.get(0);
                    }
                } else {
                    mAnswer = answerList.get(0);
                }
            }
        } else {
            if (mActivity.getType() == 5) {
                // Single-stem mode: the whole string is parsed as one CooperationAnswer, and
                // answerList stays null.
                this.mAnswer = CommonUtils.getGson().fromJson(practiceBean.question_answer, CooperationAnswer.class);
            } else {
                this.mAnswer = CommonUtils.getGson().fromJson(practiceBean.answer, CooperationAnswer.class);
            }
        }
    }

    @Override
    public void initView() {
        super.initView();

        // In isWorkExamPre mode the layout is built from answerList; otherwise it is built from
        // mAnswer alone.
        if (((TestingActivity) getActivity()).isWorkExamPre) {
            if (null == answerList || answerList.size() <= 0) {
                ll_hlv_music.setVisibility(View.GONE);
                multiple_music_content.setVisibility(View.GONE);
            } else {
                // 设置内容
                multiple_music_content.setVisibility(View.VISIBLE);
                // custom_select_index picks the stem to show, and an index past the end falls back
                // to stem 0. For example, with 3 stems an index of 5 shows and selects the first
                // stem.
                if (practiceBean.custom_select_index < answerList.size()) {
                    if (!StringUtils.isEmpty(answerList.get(practiceBean.custom_select_index).sub_content)) {
                        showDescription(answerList.get(practiceBean.custom_select_index).sub_content);
                    }
                } else {
                    if (!StringUtils.isEmpty(answerList.get(0).sub_content)) {
                        showDescription(answerList.get(0).sub_content);
                    }
                }

                // 设置 题干
                if (answerList.size() <= 1) { // 如果只有一个题干，不显示题干切换
                    ll_hlv_music.setVisibility(View.GONE);

                } else {
                    ll_hlv_music.setVisibility(View.VISIBLE);
                    // All flags are cleared first, so exactly one item ends up with sub_select 1.
                    for (CooperationAnswer bean : answerList) {
                        bean.sub_select = 0;
                    }
                    // 设置选中项，越界时选中第一个
                    if (practiceBean.custom_select_index < answerList.size()) {
                        answerList.get(practiceBean.custom_select_index).sub_select = 1;
                    } else {
                        answerList.get(0).sub_select = 1;
                    }

                    adapter = new MultipleMusicAdapter(answerList, getContext());
                    hlv_music.setAdapter(adapter);

                }
            }
        } else { // 其他情况
            // Outside isWorkExamPre the switcher is always hidden, and mAnswer, which initData
            // must have set, supplies the content.
            ll_hlv_music.setVisibility(View.GONE);
            if (!StringUtils.isEmpty(mAnswer.sub_content)) { // 如果题干 没有数据，不显示
                multiple_music_content.setVisibility(View.VISIBLE);
                showDescription(mAnswer.sub_content);
            } else {
                multiple_music_content.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initEvent() {
        super.initEvent();

        hlv_music.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 点击切换题干
                if (practiceBean.custom_select_index != position) { // 切换题目界面
                    // Clicking the stem that is already selected does nothing. Otherwise the index
                    // is stored on practiceBean, so a later initView selects the same stem.
                    practiceBean.custom_select_index = position;

                    for (CooperationAnswer bean : answerList) {
                        bean.sub_select = 0; // 默认值
                    }

                    // mAnswer is switched before setWXJP runs and before MultipleMusicEvent is
                    // posted, so both run with the new stem current; getDownloadUrl and
                    // getBanzouUrl also return its files from then on.
                    mAnswer = answerList.get(position);
                    // If the new stem has empty sub_content, the content area is cleared.
                    if (!StringUtils.isEmpty(answerList.get(position).sub_content)) {
                        showDescription(answerList.get(position).sub_content);
                    } else {
                        multiple_music_content.removeAllViews();
                    }
                    setWXJP();
                    // The flags are reset above and set here before updateList, so the adapter
                    // gets exactly one selected item.
                    answerList.get(position).sub_select = 1;
                    adapter.updateList(answerList);

                    sendEvent(new MultipleMusicEvent());
                }
            }
        });

        ib_replay.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // Replay stops pending callbacks and releases the player before it resets item
                // state and the record toggle, and only then puts the activity into its replay
                // state.
                iv_rotate.setVisibility(View.VISIBLE);
                isClickedReplay = true;
                ib_replay.setVisibility(View.GONE);
                mTActivity.removeCallbacksAndMessages();
                mTActivity.realseMediaPlayer();
                resetRecycleViewItemStatus();
                rb_record.setChecked(false);
                mTActivity.setCurrStateReplay();
            }
        });
    }

    @Override
    protected String getBanzouUrl() {
        // Returns banzou_file, whereas getDownloadUrl returns background_file.
        return mAnswer.banzou_file;
    }

    @Subscribe
    @Override
    public void subscribeSubmitEvent(SubmitEvent submitEvent) {
        super.subscribeSubmitEvent(submitEvent);
    }

    @Override
    protected void initPerformanceBySubClass() {

    }

    /**
     * 解析 json 格式 :{}, 或者无头JSON 格式[{},{}]
     *
     * @param strByJson
     */
    private void parseNoHeaderJArray(String strByJson) {
        // Always replaces answerList with a new list. An array yields one entry per element, so
        // "[{},{}]" gives two; a single object yields one; any other JSON leaves the list empty.
        // The string is parsed again for each check.
        JsonParser parser = new JsonParser();
        answerList = new ArrayList<>();

        if (parser.parse(strByJson).isJsonArray()) {
            JsonArray jarray = parser.parse(strByJson).getAsJsonArray();
            Gson gson = new Gson();
            for (JsonElement obj : jarray) {
                CooperationAnswer answer = gson.fromJson(obj, CooperationAnswer.class);
                answerList.add(answer);
            }
        } else if (parser.parse(strByJson).isJsonObject()) {
            Gson gson = new Gson();
            CooperationAnswer answer = gson.fromJson(strByJson, CooperationAnswer.class);
            answerList.add(answer);
        }
    }

    /**
     * 替换 图片, 视频
     *
     * @param descriptionStr
     */
    public void showDescription(String descriptionStr) {
        ArrayList<DescriptionBean> data = splitDescription(descriptionStr);
        LayoutInflater mInflater = LayoutInflater.from(mActivity);
        // Earlier content is cleared first, so showing a new stem replaces the old views rather
        // than adding to them.
        multiple_music_content.removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            switch (data.get(i).type) {
                case DescriptionBean.TV:
                    // Inflated with attachToRoot false so that the FlowLayout's layout params
                    // apply, then added explicitly.
                    TextView textView = (TextView) mInflater.inflate(R.layout.practice_description_tv2, multiple_music_content, false);
                    String text = data.get(i).content;
                    textView.setText(text);
                    multiple_music_content.addView(textView);
                    break;
                case DescriptionBean.IV:
                    FilterView ivContent = (FilterView) mInflater.inflate(R.layout.practice_description_iv, multiple_music_content, false);

                    ivContent.setTag("0");
                    ivContent.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    multiple_music_content.addView(ivContent);
                    String photo = data.get(i).content;
                    ImageLoaderUtils.displayPHeaderByGlide(mActivity, photo, ivContent);
                    break;
                case DescriptionBean.VD:
                    // Declared final so the click listener can capture the URL. The video opens in
                    // VideoActivity with an empty image_url.
                    final String url_video = data.get(i).content;
                    FrameLayout videoImage = (FrameLayout) mInflater.inflate(R.layout.practice_description_vd, multiple_music_content, false);
                    videoImage.setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View view) {
                            Intent intent = new Intent(getContext(), VideoActivity.class);
                            intent.putExtra("image_url", "");
                            intent.putExtra("video_url", url_video);
                            getContext().startActivity(intent);
                        }
                    });

                    multiple_music_content.addView(videoImage);
                    break;

            }
        }

    }

    private ArrayList<DescriptionBean> splitDescription(String res) {
        // The combined pattern finds each tagged URL. The two single-tag patterns then tell an
        // image from a video, and httpP strips the tags to leave the bare URL.
        String imageOrVideoStr = "(<img>|<video>)(http|ftp|https):\\/\\/[\\w\\-_]+(\\.[\\w\\-_]+)+([\\w\\-\\.,@?^=%&amp;:/~\\+#]*[\\w\\-\\@?^=%&amp;/~\\+#])?(</img>|</video>)";
        String videoStr = "<video>(http|ftp|https):\\/\\/[\\w\\-_]+(\\.[\\w\\-_]+)+([\\w\\-\\.,@?^=%&amp;:/~\\+#]*[\\w\\-\\@?^=%&amp;/~\\+#])?</video>";
        String imageStr = "<img>(http|ftp|https):\\/\\/[\\w\\-_]+(\\.[\\w\\-_]+)+([\\w\\-\\.,@?^=%&amp;:/~\\+#]*[\\w\\-\\@?^=%&amp;/~\\+#])?</img>";
        String reg = "(http|ftp|https):\\/\\/[\\w\\-_]+(\\.[\\w\\-_]+)+([\\w\\-\\.,@?^=%&amp;:/~\\+#]*[\\w\\-\\@?^=%&amp;/~\\+#])?";
        Pattern imageOrVideoP = Pattern.compile(imageOrVideoStr);
        Pattern videoP = Pattern.compile(videoStr);
        Pattern imageP = Pattern.compile(imageStr);
        Pattern httpP = Pattern.compile(reg);
        // 创建 Matcher 对象
        Matcher matcher = imageOrVideoP.matcher(res);
        ArrayList<DescriptionBean> segments = new ArrayList<>();
        int lastEnd = 0;
        while (matcher.find()) {
            String s = res.substring(lastEnd, matcher.start());
            if (!StringUtils.isEmpty(s)) {
                segments.add(new DescriptionBean(DescriptionBean.TV, s));
            }
            lastEnd = matcher.end();
            String tagged = matcher.group();
            Matcher matcherImage = imageP.matcher(tagged);
            // A mismatched pair such as <img>…</video> matches the combined pattern but neither
            // single-tag pattern, so it adds no segment and its text is dropped.
            if (matcherImage.find()) {
                String imageS = matcherImage.group();
                Matcher matcherHttp = httpP.matcher(imageS);
                if (matcherHttp.find()) {
                    segments.add(new DescriptionBean(DescriptionBean.IV, matcherHttp.group()));
                }
            }
            Matcher matcherVideo = videoP.matcher(tagged);
            if (matcherVideo.find()) {
                String imageS = matcherVideo.group();
                Matcher matcherHttp = httpP.matcher(imageS);
                if (matcherHttp.find()) {
                    segments.add(new DescriptionBean(DescriptionBean.VD, matcherHttp.group()));
                }
            }
        }

        // Adds the text after the last tag, or the whole string when no tag matched.
        if (lastEnd < res.length()) {
            segments.add(new DescriptionBean(DescriptionBean.TV, res.substring(lastEnd, res.length())));
        }
        // Reached only when nothing was added, for example an empty string, which then yields one
        // empty text segment.
        if (segments.size() == 0) {
            segments.add(new DescriptionBean(DescriptionBean.TV, res));
        }
        return segments;
    }
}
