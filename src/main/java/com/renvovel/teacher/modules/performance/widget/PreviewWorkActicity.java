/*
 * Shows and edits the question set handed over in the intent bundle, then saves it. initData reads
 * the set, its type and the score of each question type. render rebuilds every row from
 * mData.questions and sums the count and total. The add, change and delete buttons post bus events
 * that the @Subscribe methods take. Delete edits the set at once. Add and change record where the
 * new question goes in pendingStype, pendingType and changing, then ask the presenter for a
 * question, and addPracticeCallback puts the answer into the set. save sends every question id in
 * display order.
 */
package com.renvovel.teacher.modules.performance.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseActivity;
import com.renvovel.teacher.base.BaseResponse;
import com.renvovel.teacher.common.NoDoubleClickListener;
import com.renvovel.teacher.event.BusProvider;
import com.renvovel.teacher.event.ChangePreviewPracticeEvent;
import com.renvovel.teacher.event.FinishCreatHomeEvent;
import com.renvovel.teacher.event.LayoutSuccessEevnt;
import com.renvovel.teacher.event.PreviewAddPracticeEvent;
import com.renvovel.teacher.event.PreviewDelEvent;
import com.renvovel.teacher.event.RefExamLiabraryEvent;
import com.renvovel.teacher.event.RemovePracticeEvent;
import com.renvovel.teacher.modules.main.presenter.PreviewWorkPresenterImpl;
import com.renvovel.teacher.modules.main.view.IPreviewWorkView;
import com.renvovel.teacher.modules.main.vo.AddPracticeRequest;
import com.renvovel.teacher.modules.main.vo.AddPracticeResponse;
import com.renvovel.teacher.modules.main.vo.CreatHomeworkOrExamResponse;
import com.renvovel.teacher.modules.main.vo.SaveExamRequest;
import com.renvovel.teacher.modules.main.vo.SaveHomeworkRequest;
import com.renvovel.teacher.modules.practice.beans.PracticeBean;
import com.renvovel.teacher.utils.StringUtils;
import com.renvovel.teacher.utils.Toast;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 预览: the composed question set of a new homework (type "1") or paper (type "2"), as the create
 * screens and the paper library hand it on ("data": the questions by subject (1 music, 2 art) and
 * question type; "json": the question-type configuration with each type's score). An own homework
 * or paper (examType "0") can be edited: a question deleted, changed for another of its type, or
 * one more added; saving keeps the set and closes the create screen. A public or uploaded paper is
 * only shown.
 */
public class PreviewWorkActicity extends BaseActivity implements IPreviewWorkView {

    private LinearLayout ll_preview_content;
    private TextView tv_preview_total;
    /**
     * Edited in place; render, questionIds, listOf and addPracticeCallback all read or change its
     * questions map.
     */
    private CreatHomeworkOrExamResponse.Data mData;
    /**
     * "1" means homework; askQuestion and save treat any other value as a paper.
     */
    private String mType;
    /**
     * Fixed in initData; when false, the save, add, change and delete buttons are all hidden.
     */
    private boolean editable;
    /**
     * Score of one question by "stype:question_type", from the configuration.
     */
    private final Map<String, Float> scores = new HashMap<>();
    private PreviewWorkPresenterImpl mPresenter;
    /**
     * The question being changed while its replacement is asked for; null when adding.
     */
    private PracticeBean changing;
    /**
     * Subject and question type the next answered question goes into; set by addPractice or, as a
     * side effect, by listOf, and read by addPracticeCallback.
     */
    private int pendingStype, pendingType;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_preview_work);
    }

    @Override
    public void initPresenter() {
        mPresenter = new PreviewWorkPresenterImpl(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // The intent must carry a bundle under "bundle" holding the set under "data".
        Bundle bundle = getIntent().getBundleExtra("bundle");
        mData = bundle.getParcelable("data");
        mType = bundle.getString("type");
        // Example: type "1" is editable whatever examType is; type "2" is editable only with
        // examType "0".
        editable = "1".equals(mType) || "0".equals(bundle.getString("examType"));
        readScores(bundle.getString("json"));
    }

    private void readScores(String json) {
        // With no configuration the map stays empty, so every type scores 0.
        if (StringUtils.isEmpty(json)) {
            return;
        }
        try {
            JSONObject conf = new JSONObject(json);
            // Both art keys map to subject 2, so an art_offline_conf entry replaces an art_conf
            // entry with the same question_type.
            String[] keys = {"music_conf", "art_conf", "art_offline_conf"};
            for (String key : keys) {
                JSONArray list = conf.optJSONArray(key);
                for (int i = 0; list != null && i < list.length(); i++) {
                    JSONObject item = list.getJSONObject(i);
                    // Example: a music_conf item with question_type 3 and score 2.5 is stored as
                    // "1:3" → 2.5; an item without a score stores 0.
                    scores.put((key.startsWith("music") ? 1 : 2) + ":" + item.optString("question_type"), (float) item.optDouble("score", 0));
                }
            }
        } catch (Exception e) {
            // A parse error keeps the scores read before it.
            e.printStackTrace();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        ll_preview_content = (LinearLayout) findViewById(R.id.ll_preview_content);
        tv_preview_total = (TextView) findViewById(R.id.tv_preview_total);
        findViewById(R.id.tv_preview_save).setVisibility(editable ? View.VISIBLE : View.GONE);
        render();
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.tv_preview_save).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                save();
            }
        });
    }

    /**
     * Lists the questions by subject and type: a type's name, count and score with its add button,
     * then its questions with their change and delete buttons.
     */
    private void render() {
        // Cleared first because render runs again after every edit and would otherwise duplicate
        // rows.
        ll_preview_content.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this);
        int count = 0;
        float total = 0;
        for (Map.Entry<Integer, LinkedHashMap<Integer, ArrayList<PracticeBean>>> subject : mData.questions.entrySet()) {
            // Final so the add button's listener can capture it.
            final int stype = subject.getKey();
            TextView tv_subject = (TextView) inflater.inflate(R.layout.item_preview_subject, ll_preview_content, false);
            tv_subject.setText(stype == 1 ? "音乐题" : "美术题");
            ll_preview_content.addView(tv_subject);
            for (Map.Entry<Integer, ArrayList<PracticeBean>> group : subject.getValue().entrySet()) {
                final int questionType = group.getKey();
                ArrayList<PracticeBean> list = group.getValue();
                float score = scoreOf(stype, questionType);
                count += list.size();
                // Example: 4 questions at 2.5 each add 4 to the count and 10 to the total.
                total += score * list.size();
                String name = stype == 1 ? StringUtils.getMusicTestName(questionType) : StringUtils.getPaintingTestName(questionType);
                View typeRow = inflater.inflate(R.layout.item_preview_type, ll_preview_content, false);
                ((TextView) typeRow.findViewById(R.id.tv_preview_type_name)).setText(name + "（" + list.size() + "题，每题" + StringUtils.formatr(score) + "分）");
                View add = typeRow.findViewById(R.id.tv_preview_type_add);
                add.setVisibility(editable ? View.VISIBLE : View.GONE);
                add.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        // Carries this group's subject and type, which addPractice receives.
                        BusProvider.getBusInstance().post(new PreviewAddPracticeEvent(stype, questionType));
                    }
                });
                ll_preview_content.addView(typeRow);
                for (int i = 0; i < list.size(); i++) {
                    // The change and delete events carry this object, and listOf finds it again by
                    // id.
                    final PracticeBean bean = list.get(i);
                    View row = inflater.inflate(R.layout.item_preview_question, ll_preview_content, false);
                    ((TextView) row.findViewById(R.id.tv_preview_q_content)).setText((i + 1) + ". " + bean.content);
                    View change = row.findViewById(R.id.tv_preview_q_change);
                    View del = row.findViewById(R.id.tv_preview_q_del);
                    change.setVisibility(editable ? View.VISIBLE : View.GONE);
                    del.setVisibility(editable ? View.VISIBLE : View.GONE);
                    change.setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            BusProvider.getBusInstance().post(new ChangePreviewPracticeEvent(bean));
                        }
                    });
                    del.setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            BusProvider.getBusInstance().post(new PreviewDelEvent(bean));
                        }
                    });
                    ll_preview_content.addView(row);
                }
            }
        }
        tv_preview_total.setText("共" + count + "题，总分" + StringUtils.formatr(total) + "分");
    }

    private float scoreOf(int stype, int questionType) {
        // A type missing from the configuration gives 0, so its questions are counted but add
        // nothing to the total.
        Float score = scores.get(stype + ":" + questionType);
        return score == null ? 0 : score;
    }

    /**
     * The ids of all questions of the set, comma separated, in the order shown.
     */
    private String questionIds() {
        // Example: questions with ids 12, 15 and 20 give "12,15,20"; an empty set gives an empty
        // string.
        StringBuilder ids = new StringBuilder();
        for (LinkedHashMap<Integer, ArrayList<PracticeBean>> subject : mData.questions.values()) {
            for (ArrayList<PracticeBean> list : subject.values()) {
                for (PracticeBean bean : list) {
                    ids.append(ids.length() > 0 ? "," : "").append(bean.id);
                }
            }
        }
        return ids.toString();
    }

    /**
     * The list that holds the question with this id (the viewer hands on copies), or null.
     */
    private ArrayList<PracticeBean> listOf(PracticeBean bean) {
        for (Map.Entry<Integer, LinkedHashMap<Integer, ArrayList<PracticeBean>>> subject : mData.questions.entrySet()) {
            for (Map.Entry<Integer, ArrayList<PracticeBean>> group : subject.getValue().entrySet()) {
                for (PracticeBean item : group.getValue()) {
                    // Matches by id, so a question with a null id is never found; on a match the
                    // subject and type are also stored in pendingStype and pendingType, which
                    // changePractice relies on.
                    if (item.id != null && item.id.equals(bean.id)) {
                        pendingStype = subject.getKey();
                        pendingType = group.getKey();
                        return group.getValue();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Position of the first question with the same non-null id, or -1.
     */
    private static int indexOf(ArrayList<PracticeBean> list, PracticeBean bean) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).id != null && list.get(i).id.equals(bean.id)) {
                return i;
            }
        }
        return -1;
    }

    private void askQuestion(int stype, int questionType) {
        AddPracticeRequest request = new AddPracticeRequest();
        // Homework requests name homeworks_id; papers name paper_id.
        if ("1".equals(mType)) {
            request.type = 1;
            request.homeworks_id = mData.homeworks_id;
        } else {
            request.type = 2;
            request.paper_id = mData.paper_id;
        }
        request.stype = stype;
        request.question_type = questionType;
        // Carries the ids already in the set along with the wanted subject and type.
        request.question_ids = questionIds();
        mPresenter.addPractice(request);
        showProgress(getResources().getString(R.string.wait_moment));
    }

    @Subscribe
    public void addPractice(PreviewAddPracticeEvent event) {
        // Cleared so that the answer is appended rather than replacing a question.
        changing = null;
        pendingStype = event.stype;
        pendingType = event.question_type;
        askQuestion(event.stype, event.question_type);
    }

    @Subscribe
    public void changePractice(ChangePreviewPracticeEvent event) {
        // listOf sets pendingStype and pendingType before askQuestion reads them; a question no
        // longer in the set is ignored.
        if (listOf(event.practiceBean) != null) {
            changing = event.practiceBean;
            askQuestion(pendingStype, pendingType);
        }
    }

    @Subscribe
    public void delPractice(PreviewDelEvent event) {
        ArrayList<PracticeBean> list = listOf(event.practiceBean);
        if (list != null) {
            // The index is found because listOf just matched the same id with the same test.
            list.remove(indexOf(list, event.practiceBean));
            render();
            // Posted after the redraw so other screens learn that a question was dropped.
            BusProvider.getBusInstance().post(new RemovePracticeEvent());
        }
    }

    @Override
    public void addPracticeCallback(AddPracticeResponse response) {
        // On failure the set is unchanged; changing keeps its value until the next add or change
        // resets it.
        if (response.code != 0 || response.data == null) {
            Toast.makeText(this, response.msg, 0).show();
            return;
        }
        // A missing subject or type group is created so the answer always has a list to go into.
        LinkedHashMap<Integer, ArrayList<PracticeBean>> subject = mData.questions.get(pendingStype);
        if (subject == null) {
            subject = new LinkedHashMap<>();
            mData.questions.put(pendingStype, subject);
        }
        ArrayList<PracticeBean> list = subject.get(pendingType);
        if (list == null) {
            list = new ArrayList<>();
            subject.put(pendingType, list);
        }
        // A changed question is replaced at its own position; if its id is no longer in the list,
        // the answer is appended instead.
        int index = changing == null ? -1 : indexOf(list, changing);
        if (index >= 0) {
            list.set(index, response.data);
        } else {
            list.add(response.data);
        }
        // Reset so a later reply cannot overwrite this question again.
        changing = null;
        render();
    }

    @Override
    public void addPracticeError() {
    }

    /**
     * Sends the whole set's ids in display order, for the homework or the paper as mType says.
     */
    private void save() {
        if ("1".equals(mType)) {
            SaveHomeworkRequest request = new SaveHomeworkRequest();
            request.homeworks_id = mData.homeworks_id;
            request.question_ids = questionIds();
            mPresenter.saveHomework(request);
        } else {
            SaveExamRequest request = new SaveExamRequest();
            request.paper_id = mData.paper_id;
            request.question_ids = questionIds();
            mPresenter.saveExam(request);
        }
        showProgress(getResources().getString(R.string.wait_moment));
    }

    @Override
    public void saveCallback(BaseResponse response) {
        if (response.code != 0) {
            Toast.makeText(this, response.msg, 0).show();
            return;
        }
        Toast.makeText(this, "保存成功", 0).show();
        // Closes the create screen, then tells the homework layout or the paper library to
        // refresh, then closes this screen.
        BusProvider.getBusInstance().post(new FinishCreatHomeEvent());
        if ("1".equals(mType)) {
            BusProvider.getBusInstance().post(new LayoutSuccessEevnt());
        } else {
            BusProvider.getBusInstance().post(new RefExamLiabraryEvent());
        }
        finish();
    }

    @Override
    public void saveError() {
    }
}
