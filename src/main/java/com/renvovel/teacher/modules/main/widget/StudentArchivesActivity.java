/*
 * Loads one student's archive list through GetStudentArchivesPresenterImpl and shows it in an
 * EasyRecyclerView whose adapter refreshes, pages and deletes rows. Every load goes through
 * mRequest, whose ids come from the launching bundle and whose last_time is the paging cursor. The
 * refresh flag, set just before each request, tells getStudentArchivesCallBack whether to replace
 * the rows or append to them. Otto events reach the @Subscribe methods: a created archive reloads
 * the list, a video click opens VideoActivity, and a delete asks first, then sends the request and
 * drops the row in delStudentArchivesSuccess.
 */
package com.renvovel.teacher.modules.main.widget;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.lanlelix.EasyRecyclerView;
import com.lanlelix.adapter.RecyclerArrayAdapter;
import com.squareup.otto.Subscribe;
import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseActivity;
import com.renvovel.teacher.common.views.DialogHaveTitleWithTwoBtn;
import com.renvovel.teacher.event.DelArchiveEevnt;
import com.renvovel.teacher.event.SuccessArchiveEevnt;
import com.renvovel.teacher.event.VideoClickEvent;
import com.renvovel.teacher.modules.main.adapter.ZoneRecordAdapter;
import com.renvovel.teacher.modules.main.bean.ZoneBean;
import com.renvovel.teacher.modules.main.presenter.GetStudentArchivesPresenterImpl;
import com.renvovel.teacher.modules.main.view.GetStudentArchivesView;
import com.renvovel.teacher.modules.main.vo.DelArchivesRequest;
import com.renvovel.teacher.modules.main.vo.StudentArchiversInfoRequest;
import com.renvovel.teacher.modules.main.vo.StudentArchiversInfoResponse;
import com.renvovel.teacher.utils.StringUtils;

/**
 * One student's archive entries of a subject, newest first, paged by the time of the last one
 * shown. "添加" opens CreatArchivesActivity; the teacher deletes his own entries; an entry the
 * student uploaded to an activity opens all his uploads to it (FriendsGrowUpActivity).
 */
public class StudentArchivesActivity extends BaseActivity implements GetStudentArchivesView, SwipeRefreshLayout.OnRefreshListener,
        RecyclerArrayAdapter.OnLoadMoreListener {

    /**
     * DelArchiveEevnt.type of this screen's rows (FriendsGrowUpActivity's are 3).
     */
    private static final int EVENT_TYPE = 1;

    private EasyRecyclerView recyclerView;
    private ZoneRecordAdapter mAdapter;
    private GetStudentArchivesPresenterImpl mPresenter;
    private StudentArchiversInfoRequest mRequest;
    /**
     * True when the pending request reloads from the top, false when it fetches the next page; it
     * starts true, so the first load in initData fills an empty list.
     */
    private boolean refresh = true;
    /**
     * The row being deleted, kept between the confirm dialog and the delete callback, which
     * removes this object rather than a position.
     */
    private ZoneBean delBean;
    private String mName;
    private int mGrade;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_student_archives);
    }

    @Override
    public void initPresenter() {
        mRequest = new StudentArchiversInfoRequest();
        mPresenter = new GetStudentArchivesPresenterImpl(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // The launcher must pass a "bundle" extra; student_id, school_id and stype go into every
        // list request, while name and grade only feed the title and the add screen.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        mRequest.student_id = bundle.getInt("student_id");
        mRequest.school_id = bundle.getInt("school_id");
        mRequest.sub_type = bundle.getInt("stype");
        mName = bundle.getString("name");
        mGrade = bundle.getInt("grade");
        // Built here, before initView hands it to the recycler; EVENT_TYPE tags the delete events
        // that its rows post.
        mAdapter = new ZoneRecordAdapter(this, EVENT_TYPE);
        showProgress(getResources().getString(R.string.wait_moment));
        mPresenter.getStudentArchivesList(mRequest);
    }

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.toolbar_title)).setText(mName + "的档案");
        recyclerView = (EasyRecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapterWithProgress(mAdapter);
        mAdapter.setMore(R.layout.view_more, this);
        mAdapter.setNoMore(R.layout.view_nomore);
    }

    @Override
    protected void initEvent() {
        recyclerView.setRefreshListener(this);
        findViewById(R.id.tv_student_archives_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("student_id", mRequest.student_id);
                bundle.putInt("grade", mGrade);
                bundle.putInt("stype", mRequest.sub_type);
                toActivity(CreatArchivesActivity.class, bundle);
            }
        });
        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ZoneBean bean = mAdapter.getItem(position);
                // Only entries tied to an activity (activity_id > 0) open anything; a tap on any
                // other row does nothing.
                if (bean.activity_id > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("student_id", mRequest.student_id);
                    bundle.putInt("activity_id", bean.activity_id);
                    bundle.putString("name", mName);
                    toActivity(FriendsGrowUpActivity.class, bundle);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        refresh = true;
        // A last_time of 0 asks for the first page, and refresh = true makes the callback clear
        // the old rows first.
        mRequest.last_time = 0;
        mPresenter.getStudentArchivesList(mRequest);
    }

    @Override
    public void onLoadMore() {
        refresh = false;
        // The create_time of the last row shown becomes the cursor, e.g. a last row with
        // create_time "1000" sends last_time 1000.
        mRequest.last_time = StringUtils.parseInt(mAdapter.getItem(mAdapter.getCount() - 1).getCreate_time());
        mPresenter.getStudentArchivesList(mRequest);
    }

    /**
     * Back in view (an upload may have been deleted on FriendsGrowUpActivity): the list anew.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        onRefresh();
    }

    @Subscribe
    public void archiveCreated(SuccessArchiveEevnt event) {
        // Reloads from the first page, where the newest entry appears.
        onRefresh();
    }

    @Subscribe
    public void toVideoActivity(VideoClickEvent event) {
        // Every registered subscriber receives a VideoClickEvent; the isPaused check lets only a
        // screen that isn't paused open the player.
        if (!isPaused) {
            Intent intent = new Intent(this, VideoActivity.class);
            intent.putExtra("image_url", event.image_url);
            intent.putExtra("video_url", event.video_url);
            startActivity(intent);
        }
    }

    @Subscribe
    public void delArchiveEvent(DelArchiveEevnt event) {
        // Other screens post this same event with their own type, and their position would point
        // at the wrong row here.
        if (event.type != EVENT_TYPE) {
            return;
        }
        delBean = mAdapter.getItem(event.position);
        DialogHaveTitleWithTwoBtn.Builder builder = new DialogHaveTitleWithTwoBtn.Builder(this);
        builder.setMessage("确定删除该档案？");
        builder.setPositiveButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // The negative button is the one that deletes: it closes the dialog, shows progress and
        // sends the row's string id parsed to an int; the positive button only closes.
        builder.setNegativeButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                showProgress(getResources().getString(R.string.wait_moment));
                mPresenter.delArchive(new DelArchivesRequest(StringUtils.parseInt(delBean.getId())));
            }
        });
        builder.create().show();
    }

    @Override
    public void getStudentArchivesCallBack(StudentArchiversInfoResponse response) {
        // The spinner stops on every answer, error codes included.
        recyclerView.setRefreshing(false);
        if (response.code != 0) {
            showErrorToast(response.msg);
            return;
        }
        // Refresh with no data clears and shows the empty view; refresh with data clears, then
        // adds; a next page with no data ends paging through stopMore; a next page with data is
        // appended.
        boolean empty = response.data == null || response.data.isEmpty();
        if (refresh) {
            mAdapter.clear();
            if (empty) {
                recyclerView.showEmpty();
                return;
            }
        }
        if (empty) {
            mAdapter.stopMore();
        } else {
            mAdapter.addAll(response.data);
        }
    }

    @Override
    public void getStudentArchivesCallBackError() {
        recyclerView.setRefreshing(false);
        // A failed refresh keeps the old rows, since clear runs only on success; with no rows the
        // empty view shows, otherwise stopMore ends paging.
        if (mAdapter.getCount() == 0) {
            recyclerView.showEmpty();
        } else {
            mAdapter.stopMore();
        }
    }

    @Override
    public void delStudentArchivesSuccess() {
        // After delBean leaves the adapter's data the rows are redrawn, and removing the last row
        // brings up the empty view.
        mAdapter.getAllData().remove(delBean);
        mAdapter.notifyDataSetChanged();
        if (mAdapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }

    @Override
    public void delStudentArchivesFiale() {
    }
}
