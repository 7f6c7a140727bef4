/*
 * Shows a set of questions as swipeable pages, one per question, either from a paper's or
 * homework's analysis or from an e-textbook, with a header text and a bottom bar for the question
 * on show. initData fills practices from the "bundle" extra, flattening analysis data into
 * answer-sheet order, and it must run before initView, which reads that list to set up the pager
 * and the bar. The pager index is the practices index throughout, and pages holds whichever
 * fragments the adapter has live at each index. Every page change stops audio and redraws the
 * header. A single MediaPlayer and Handler serve the pages' replay through play and
 * setCurrStateReplay, and the collecting field lets only one collect request run at a time.
 */
package com.renvovel.teacher.modules.practice.widget;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseActivity;
import com.renvovel.teacher.base.BaseTestingFragment;
import com.renvovel.teacher.base.CallbackBaseResponse;
import com.renvovel.teacher.common.constants.ComeInTypeConstants;
import com.renvovel.teacher.common.views.DialogAppreciationFragment;
import com.renvovel.teacher.common.views.DialogEBookFragment;
import com.renvovel.teacher.common.views.DialogScantroFragment;
import com.renvovel.teacher.common.views.MyToolBar;
import com.renvovel.teacher.event.SubmitEvent;
import com.renvovel.teacher.modules.eBook.bean.EBookUnitBean;
import com.renvovel.teacher.modules.eBook.bean.EBookUnitMusicBean;
import com.renvovel.teacher.modules.eBook.fragment.LayoutAppreciationFragment;
import com.renvovel.teacher.modules.performance.vo.response.PerformanceAnalysisResponse;
import com.renvovel.teacher.modules.practice.beans.PracticeBean;
import com.renvovel.teacher.modules.practice.presenter.QuestionCollectionPresenterImpl;
import com.renvovel.teacher.modules.practice.view.IQuestionCollectionView;
import com.renvovel.teacher.modules.practice.vo.request.QuestionCollectionRequest;
import com.renvovel.teacher.modules.practice.vo.response.LoadPracticesResponse;
import com.renvovel.teacher.utils.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The question viewer: one page per question, swiped through. Opened with the "bundle" extra:
 * <ul>
 * <li>type 5 (ComeInType.PERFORMANCE) from an analysis: questions (LoadPracticesResponse.Data,
 * grouped by stype then question_type), scantro (the answer sheet), comeInType (the analysis'
 * type; 1 and 3 have no student's answers), workExamPre (a teacher's preview);</li>
 * <li>type 10 (an e-textbook): questions (a list of pieces), eBookUnit or eBookUnitMusic (the
 * directory), ttype 1 textbook / 2 auxiliary book, book_name.</li>
 * </ul>
 * The bottom bar collects the current question, opens the answer sheet (type 5), lists the students
 * who answered it wrongly (a paper's or homework's analysis) or the book's directory (type 10);
 * 布置赏析 assigns an e-book's piece on show as a listening task.
 */
public class TestingActivity extends BaseActivity implements IQuestionCollectionView {

    AppBarLayout al_main;
    ImageView sdv_hint_slide_right;
    ViewPager viewpager;
    View content_view;
    TextView tv_timer;
    View v_bottom_line;
    LinearLayout ll_collect;
    LinearLayout ll_finish;
    ImageView iv_finish;
    FrameLayout fl_music_reupload;
    TextView tv_pause;
    TextView practice_num;
    ImageView iv_audio_record;
    TextView tv_collect;
    TextView tv_longclick;
    TextView tv_finish_or_scantron;
    ImageView iv_collect_or_remove;
    TextView toolbar_title;
    TextView tv_e_book_mulu;
    FrameLayout fl_bottom;
    LinearLayout ll_bottom;
    ImageView iv_start_exam;
    View voiceLine;
    FrameLayout fl_record;
    ImageView iv_animation;
    View v_bg;
    LinearLayout ll_preview_del;
    LinearLayout ll_preview_change;

    /**
     * The analysis type the viewer was opened from (AnalysisActicity's type); the pages read it.
     */
    public int comeInType;
    /**
     * A teacher's preview, with no student's answers: sing pages show all their stems.
     */
    public boolean isWorkExamPre;

    private TextView tv_content;
    private TextView tv_wrong_students;
    /**
     * Page order: a pager position is an index into this list, so every lookup by getCurrentItem
     * reads it.
     */
    private final ArrayList<PracticeBean> practices = new ArrayList<>();
    /**
     * Fragments the adapter currently holds, keyed by position; a position the pager has destroyed
     * maps to null.
     */
    private final SparseArray<Fragment> pages = new SparseArray<>();
    /**
     * Set only in the analysis branch; sent as record_id when listing wrong students.
     */
    private String practiceId;
    private PerformanceAnalysisResponse.Data scantro;
    private ArrayList<EBookUnitBean> eBookUnit;
    private ArrayList<EBookUnitMusicBean> eBookUnitMusic;
    private String bookName;
    /**
     * Main-thread handler: replayDone posts through it, and removeCallbacksAndMessages drops every
     * pending post, including a done callback not yet run.
     */
    private final Handler handler = new Handler();
    /**
     * At most one player exists at a time; play releases the previous one before creating another.
     */
    private MediaPlayer mediaPlayer;
    private QuestionCollectionPresenterImpl collectionPresenter;
    /**
     * The question a collect request was sent for.
     */
    private PracticeBean collecting;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_testing);
    }

    @Override
    public void initPresenter() {
        collectionPresenter = new QuestionCollectionPresenterImpl(this);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initData() {
        super.initData();
        // Every extra below is read from this nested bundle, not from the intent's own extras.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        type = bundle.getInt("type");
        comeInType = bundle.getInt("comeInType");
        isWorkExamPre = bundle.getBoolean("workExamPre");
        // An e-book passes a flat list already in page order; a missing list leaves practices
        // empty, which showQuestion reports as 0/0.
        if (type == ComeInTypeConstants.E_BOOK) {
            ArrayList<PracticeBean> list = bundle.getParcelableArrayList("questions");
            if (list != null) {
                practices.addAll(list);
            }
            // The directory button prefers eBookUnitMusic when both directories are present.
            eBookUnit = (ArrayList<EBookUnitBean>) bundle.getSerializable("eBookUnit");
            eBookUnitMusic = (ArrayList<EBookUnitMusicBean>) bundle.getSerializable("eBookUnitMusic");
            bookName = bundle.getString("book_name");
        } else {
            LoadPracticesResponse.Data data = bundle.getParcelable("questions");
            scantro = bundle.getParcelable("scantro");
            // Without data, practices stays empty and practiceId stays null.
            if (data != null) {
                practiceId = data.practice_id;
                practices.addAll(flatten(data.questions));
            }
        }
    }

    /**
     * The questions in page order: music (stype 1) first, then painting (stype 2), then any other
     * stype, each by question type as grouped — the order of the answer sheet's numbers.
     */
    static ArrayList<PracticeBean> flatten(LinkedHashMap<Integer, LinkedHashMap<Integer, ArrayList<PracticeBean>>> questions) {
        ArrayList<PracticeBean> list = new ArrayList<>();
        if (questions == null) {
            return list;
        }
        // Stypes 1 and 2 go first when present, whatever their position among the map's keys.
        List<Integer> stypes = new ArrayList<>();
        for (int first : new int[]{1, 2}) {
            if (questions.containsKey(first)) {
                stypes.add(first);
            }
        }
        // Remaining stypes follow in the map's insertion order, skipping those already added: keys
        // in order 3, 2, 1 give 1, 2, 3, and keys 2, 5 give 2, 5.
        for (Integer stype : questions.keySet()) {
            if (!stypes.contains(stype)) {
                stypes.add(stype);
            }
        }
        for (Integer stype : stypes) {
            // Within one stype, the groups keep their insertion order and each group's questions
            // keep theirs.
            for (Map.Entry<Integer, ArrayList<PracticeBean>> group : questions.get(stype).entrySet()) {
                list.addAll(group.getValue());
            }
        }
        return list;
    }

    @Override
    protected void initView() {
        super.initView();
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_wrong_students = (TextView) findViewById(R.id.tv_wrong_students);
        boolean analysis = type == ComeInTypeConstants.PERFORMANCE;
        if (type == ComeInTypeConstants.E_BOOK) {
            toolbar_title.setText(StringUtils.isEmpty(bookName) ? "电子教材" : bookName);
        } else {
            // comeInType 3 gives the homework-analysis title; any other value gives the
            // question-analysis title.
            toolbar_title.setText(comeInType == 3 ? "作业解析" : "题目解析");
        }
        tv_e_book_mulu.setVisibility(type == ComeInTypeConstants.E_BOOK ? View.VISIBLE : View.GONE);
        // Assigning a piece needs a piece on show, so the button stays hidden when the book has
        // none; the click handler relies on this for its get.
        findViewById(R.id.tv_layout_appreciation).setVisibility(type == ComeInTypeConstants.E_BOOK && !practices.isEmpty() ? View.VISIBLE : View.GONE);
        ll_collect.setVisibility(analysis ? View.VISIBLE : View.GONE);
        // The answer-sheet button appears only when there is a sheet with questions, so its click
        // handler can pass scantro unchecked.
        ll_finish.setVisibility(analysis && scantro != null && scantro.questions != null ? View.VISIBLE : View.GONE);
        // Listing wrong students applies to comeInType 1 and 3, the analyses without one student's
        // own answers.
        tv_wrong_students.setVisibility(analysis && (comeInType == 1 || comeInType == 3) ? View.VISIBLE : View.GONE);
        viewpager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Built fresh whenever the adapter needs it; the page gets its question and index
                // through arguments.
                return newPage(practices.get(position), position);
            }

            @Override
            public int getCount() {
                return practices.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // super may return a fragment restored from saved state instead of calling
                // getItem, so the map is filled here to cover both cases.
                Fragment page = (Fragment) super.instantiateItem(container, position);
                pages.put(position, page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removed before super so pages never holds a destroyed fragment;
                // setCurrStateReplay and its callback look up the live page here.
                pages.remove(position);
                super.destroyItem(container, position, object);
            }
        });
        // onPageSelected does not fire for the initial page, so the header for question 0 is
        // filled in directly.
        showQuestion(0);
    }

    /**
     * The page of a question: painting questions by their kind (连线, 填色, 排序, 配色, 拼图), music ones
     * to sing (演唱, 唱名, instruments) or sing back (模唱), an e-textbook's pieces with their
     * recordings; the others (choice, listening, rhythm) show their score, the stem and answer being
     * in the header.
     */
    private Fragment newPage(PracticeBean practice, int index) {
        Fragment page;
        // Every e-book item gets the piece page, whatever its stype or question_type.
        if (type == ComeInTypeConstants.E_BOOK) {
            page = new EBookPieceFragment();
        } else if (practice.stype == 2) {
            // Painting types 4 to 8 have their own pages and the rest fall back to
            // SnippetFragment; this range must stay in step with isPlainPage.
            switch (practice.question_type) {
                case 4:
                    page = new PaintDragLineFragment();
                    break;
                case 5:
                    page = new PaintFillColorFragment();
                    break;
                case 6:
                    page = new PaintSortFragment();
                    break;
                case 7:
                    page = new PaintMatchColorFragment();
                    break;
                case 8:
                    page = new PaintPuzzleFragment();
                    break;
                default:
                    page = new SnippetFragment();
            }
        } else if (practice.question_type == 7) {
            page = new ThehighMoChangFragment();
        } else if (practice.question_type == 6 || practice.question_type >= 8) {
            page = new SingFragment();
        } else {
            page = new SnippetFragment();
        }
        Bundle args = new Bundle();
        args.putParcelable(BaseTestingFragment.KEY_PRACTICE, practice);
        args.putInt(BaseTestingFragment.KEY_INDEX, index);
        page.setArguments(args);
        return page;
    }

    /**
     * True when the page of this question shows no answer of its own.
     */
    private boolean isPlainPage(PracticeBean practice) {
        // Mirrors newPage's choice of SnippetFragment: painting type 5 gives false (fill-colour
        // page), music type 3 gives true, and music type 7 gives false.
        if (practice.stype == 2) {
            return practice.question_type < 4 || practice.question_type > 8;
        }
        return practice.question_type < 6;
    }

    @Override
    protected void initEvent() {
        mToolbar.setOnBackNavigationIconClickListener(new MyToolBar.OnBackNavigationIconClickListener() {
            @Override
            public void onBackNavigationIconClick() {
                onBackPressed();
            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Stops playback and drops any pending done callback, so the previous page's
                // replay finishes silently instead of acting after the user leaves it.
                removeCallbacksAndMessages();
                realseMediaPlayer();
                showQuestion(position);
            }
        });
        ll_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collect();
            }
        });
        ll_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogScantroFragment.newInstance(scantro, comeInType).show(getSupportFragmentManager(), "scantro");
            }
        });
        tv_e_book_mulu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (eBookUnitMusic != null) {
                    DialogAppreciationFragment.newInstance(eBookUnitMusic).show(getSupportFragmentManager(), "directory");
                } else if (eBookUnit != null) {
                    DialogEBookFragment.newInstance(eBookUnit).show(getSupportFragmentManager(), "directory");
                }
            }
        });
        findViewById(R.id.tv_layout_appreciation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Assigns the piece currently on show, by its id.
                LayoutAppreciationFragment.newInstance(practices.get(viewpager.getCurrentItem()).id).show(getSupportFragmentManager(), "layout");
            }
        });
        tv_wrong_students.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PracticeBean practice = practices.get(viewpager.getCurrentItem());
                Bundle bundle = new Bundle();
                // The wrong-answer list takes type 2 for homework (comeInType 3) and 1 otherwise.
                bundle.putInt("type", comeInType == 3 ? 2 : 1);
                bundle.putString("record_id", practiceId);
                bundle.putString("qid", practice.qid);
                toActivity(WrongAnswerStudentsActivity.class, bundle);
            }
        });
    }

    /**
     * Shows the question's number, its stem, and for a page without its own answer view the right
     * answer (and in a result the answer given); a homework's or paper's analysis adds the class's
     * accuracy.
     */
    private void showQuestion(int position) {
        // This guard keeps the initial showQuestion(0) from failing on an empty list.
        if (practices.isEmpty()) {
            practice_num.setText("0/0");
            tv_content.setText("暂无题目");
            return;
        }
        PracticeBean practice = practices.get(position);
        practice_num.setText((position + 1) + "/" + practices.size());
        showCollected(practice.is_favorite == 1);
        StringBuilder text = new StringBuilder();
        if (type == ComeInTypeConstants.E_BOOK) {
            text.append(practice.name);
        } else {
            text.append(position + 1).append(". ")
                    .append(practice.stype == 2 ? StringUtils.getPaintingTestName(practice.question_type) : StringUtils.getMusicTestName(practice.question_type));
            if (!StringUtils.isEmpty(practice.content)) {
                text.append("\n").append(practice.content);
            }
            // Only plain pages get the answer in the header; the other pages show it themselves.
            if (isPlainPage(practice) && !StringUtils.isEmpty(practice.correct)) {
                text.append("\n正确答案：").append(practice.correct);
                // A given answer is shown only outside comeInType 1 and 3, and "-1" marks no
                // answer: correct "B" with upload_answer "-1" gives 正确答案：B    作答：未作答.
                if (comeInType != 1 && comeInType != 3 && !StringUtils.isEmpty(practice.upload_answer)) {
                    text.append("    作答：").append("-1".equals(practice.upload_answer) ? "未作答" : practice.upload_answer);
                }
            }
            // Class accuracy is shown only for types 1 and 3: accuracy "85" adds 正确率：85%.
            if ((comeInType == 1 || comeInType == 3) && !StringUtils.isEmpty(practice.accuracy)) {
                text.append("\n正确率：").append(practice.accuracy).append("%");
            }
        }
        tv_content.setText(text);
    }

    private void showCollected(boolean collected) {
        tv_collect.setText(collected ? "已收藏" : "收藏");
        iv_collect_or_remove.setSelected(collected);
    }

    private void collect() {
        // A non-null collecting means a request is in flight, so further taps are ignored until
        // the callback or a failure clears it.
        if (practices.isEmpty() || collecting != null) {
            return;
        }
        collecting = practices.get(viewpager.getCurrentItem());
        QuestionCollectionRequest request = new QuestionCollectionRequest();
        request.qid = collecting.qid;
        // Toggles: an already collected question is removed, any other is added.
        if (collecting.is_favorite == 1) {
            collectionPresenter.delCollection(request);
        } else {
            collectionPresenter.collect(request);
        }
    }

    @Override
    public void questionCollectionCallback(CallbackBaseResponse response, boolean collected) {
        // Taken and cleared first, so the next tap works whatever this response says.
        PracticeBean practice = collecting;
        collecting = null;
        if (practice == null) {
            return;
        }
        if (response.code == 0) {
            // Only a success changes the stored flag, to the state that collected reports.
            practice.is_favorite = collected ? 1 : 0;
            showToast(collected ? "收藏成功" : "已取消收藏");
        } else {
            showToast(response.msg);
        }
        // The user may have swiped away meanwhile, so the bar is redrawn only if the same question
        // is still on show.
        if (practice == practices.get(viewpager.getCurrentItem())) {
            showCollected(practice.is_favorite == 1);
        }
    }

    @Override
    public void hideProgressFailure(String msg) {
        // A failed request must clear collecting too, or collect would stay blocked for the rest
        // of the activity.
        collecting = null;
        super.hideProgressFailure(msg);
    }

    /**
     * Goes to the question at index (answer sheet, book directory).
     */
    public void onClickDialogScantron(int index) {
        // Out-of-range indexes from a dialog are ignored; false jumps without the scroll
        // animation.
        if (index >= 0 && index < practices.size()) {
            viewpager.setCurrentItem(index, false);
        }
    }

    public void removeCallbacksAndMessages() {
        // A null token removes every callback and message on this handler, including posted
        // replayDone runnables.
        handler.removeCallbacksAndMessages(null);
    }

    public void realseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * The replay button of a sing page: plays the student's recording in a result, else the piece's
     * accompaniment; the page offers the button again when it ends.
     */
    public void setCurrStateReplay() {
        final int position = viewpager.getCurrentItem();
        Fragment page = pages.get(position);
        PracticeBean practice = practices.get(position);
        String url = null;
        // A student's recording is an http URL in upload_answer and is used only outside
        // comeInType 1 and 3; otherwise the accompaniment comes from a live SingFragment, or the
        // URL stays null and play reports no audio.
        if (comeInType != 1 && comeInType != 3 && practice.upload_answer != null && practice.upload_answer.startsWith("http")) {
            url = practice.upload_answer;
        } else if (page instanceof SingFragment) {
            url = ((SingFragment) page).getBanzouUrl();
        }
        // position is captured so the callback reaches the page that started playback, even if
        // pages changed in between.
        play(url, new Runnable() {
            @Override
            public void run() {
                Fragment page = pages.get(position);
                // If the page has been destroyed or has no view by the time playback ends, nothing
                // is sent.
                if (page instanceof BaseTestingFragment && page.getView() != null) {
                    ((BaseTestingFragment) page).subscribeSubmitEvent(new SubmitEvent(null));
                }
            }
        });
    }

    /**
     * Plays url (stopping what played before); done runs when it ends or cannot be played.
     */
    public void play(String url, final Runnable done) {
        // Drops an earlier play's pending done before releasing its player, so an old callback
        // cannot run after this play starts.
        removeCallbacksAndMessages();
        realseMediaPlayer();
        if (StringUtils.isEmpty(url)) {
            showToast("暂无音频");
            // done still runs, posted, so the page's replay button comes back even when there is
            // nothing to play.
            replayDone(done);
            return;
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // prepareAsync returns at once, so playback starts here once the source is ready.
                mp.start();
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                replayDone(done);
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                replayDone(done);
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                return true;
            }
        });
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            replayDone(done);
        }
    }

    private void replayDone(final Runnable done) {
        // Posting moves the release out of the MediaPlayer callback and lets
        // removeCallbacksAndMessages cancel a done that has not run yet.
        handler.post(new Runnable() {
            @Override
            public void run() {
                realseMediaPlayer();
                if (done != null) {
                    done.run();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Pending callbacks are dropped first so no done reaches a page during teardown, then the
        // player is freed.
        removeCallbacksAndMessages();
        realseMediaPlayer();
        super.onDestroy();
    }
}
