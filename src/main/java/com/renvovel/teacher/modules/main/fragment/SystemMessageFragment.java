/*
 * Shows the signed-in teacher's system messages as a paged list with pull-to-refresh, load-more
 * and delete-one or delete-all. List requests go through mPresenter using mRequest.page, and the
 * answers arrive in getSysMessageCallBack or getSysMessageError. Deletes go through mDelPresenter,
 * and delInfoMessageCallBack relies on delType, delId and delPosition having been set before the
 * request was sent. Otto events posted elsewhere start a single delete, open a message detail or
 * refresh the avatar. initData creates the adapter, requests and presenters that every other
 * method uses, so it must run first.
 */
package com.renvovel.teacher.modules.main.fragment;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.lanlelix.EasyRecyclerView;
import com.lanlelix.adapter.RecyclerArrayAdapter;
import com.squareup.otto.Subscribe;
import com.ta.utdid2.android.utils.NetworkUtils;
import com.renvovel.teacher.AppContext;
import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseFragment;
import com.renvovel.teacher.common.views.CircleImageView;
import com.renvovel.teacher.common.views.DialogHaveTitleWithTwoBtn;
import com.renvovel.teacher.event.DelSystemMessageEevnt;
import com.renvovel.teacher.event.SystemMessageDetailEevnt;
import com.renvovel.teacher.event.UpdateHeadEvent;
import com.renvovel.teacher.modules.login.model.LoginInfo;
import com.renvovel.teacher.modules.main.adapter.SysMessageAdapter;
import com.renvovel.teacher.modules.main.bean.SystemMessageBean;
import com.renvovel.teacher.modules.main.presenter.DelSystemMessagePresenterImpl;
import com.renvovel.teacher.modules.main.presenter.GetSysMessagePresenterImpl;
import com.renvovel.teacher.modules.main.view.DelSystemMessageView;
import com.renvovel.teacher.modules.main.view.GetSystemMessageView;
import com.renvovel.teacher.modules.main.vo.DelSystemMessageRequest;
import com.renvovel.teacher.modules.main.vo.DelSystemMessageResponse;
import com.renvovel.teacher.modules.main.vo.GetSysMessageRequest;
import com.renvovel.teacher.modules.main.vo.GetSysMessageResponse;
import com.renvovel.teacher.modules.main.widget.InformationDetailActivity;
import com.renvovel.teacher.utils.DisplayUtil;
import com.renvovel.teacher.utils.ImageLoaderUtils;
import com.renvovel.teacher.utils.NetUtils;
import com.renvovel.teacher.utils.StringUtils;
import com.renvovel.teacher.utils.Toast;

import java.util.List;

public class SystemMessageFragment extends BaseFragment implements GetSystemMessageView, DelSystemMessageView,SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @Bind(R.id.tv_del)
    TextView tv_del;

    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.photo)
    CircleImageView photo;

    @Bind(R.id.ll_title)
    FrameLayout ll_title;

    @Bind(R.id.refresh_layout)
    SwipeRefreshLayout refresh_layout;

    private SysMessageAdapter mAdapter;

    private GetSysMessagePresenterImpl mPresenter;
    private GetSysMessageRequest mRequest;

    private DelSystemMessagePresenterImpl mDelPresenter;
    private DelSystemMessageRequest mDelRequest;

    /**
     * Shared between the two delete paths and the delete callback. Only the value at the moment
     * the response arrives decides whether one row is removed or the whole list is cleared.
     */
    private int delType = 0;//0:删除单个,1删除全部

    /**
     * Saved from the delete event so the callback can find the removed row by id and animate its
     * removal at the saved position.
     */
    private String delId;
    private int delPosition;
    private LoginInfo mLoginInfo;


    @Override
    public int getLayoutId() {
        return R.layout.activity_system_message;
    }

    @Override
    public void initEvent() {
        refresh_layout.setOnRefreshListener(this);
        refresh_layout.setColorSchemeResources(R.color.progress_blue);
        tv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is captured at click time, and the dialog's delete action builds its id
                // string from this same list.
                final List<SystemMessageBean> list = mAdapter.getAllData();
                if (list != null && list.size() > 0) {
                    DialogHaveTitleWithTwoBtn.Builder builder = new DialogHaveTitleWithTwoBtn.Builder(getContext());
                    builder.setMessage("是否清除所有消息?");
                    builder.setConfirm("确定");
                    // This button only closes the dialog. The deletion itself is attached to the
                    // negative button below.
                    builder.setPositiveButton(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

                    builder.setNegativeButton(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Builds a comma-joined id string and skips empty ids. For example,
                            // ids "a", "" and "b" give "a,b,".
                            StringBuilder idString = new StringBuilder();
                            for (SystemMessageBean data : list) {
                                if (!StringUtils.isEmpty(data.id)) {
                                    idString.append(data.id).append(",");
                                }
                            }
                            delType = 1;
                            // Drops the trailing comma, so "a,b," becomes "a,b".
                            mDelRequest.ids = idString.toString().substring(0,idString.length()-1);

                            mDelPresenter.delSysMessage(mDelRequest);
                            showProgress(getResources().getString(R.string.wait_moment));
                        }
                    });
                    builder.create().show();
                }
            }
        });
    }

    @Override
    public void initData() {
        mRequest = new GetSysMessageRequest();
        mPresenter = new GetSysMessagePresenterImpl(this);

        mDelRequest = new DelSystemMessageRequest();
        mDelPresenter = new DelSystemMessagePresenterImpl(this);

        mAdapter = new SysMessageAdapter(getContext());

        // Paging starts at 1. The progress indicator is shown here, but the first fetch is sent
        // from onResume.
        mRequest.page = 1;
        showProgress(getResources().getString(R.string.wait_moment));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume clears the list and reloads from page 1, so returning to the screen never
        // leaves stale or duplicated rows.
        mAdapter.clear();
        mAdapter.notifyDataSetChanged();

        mRequest.page = 1;
        mPresenter.getSysMessageList(mRequest);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment shown again after being hidden reloads from page 1, in the same way as
        // onResume.
        if (!hidden) {
            mAdapter.clear();
            mAdapter.notifyDataSetChanged();

            mRequest.page = 1;
            mPresenter.getSysMessageList(mRequest);
        }
    }

    @Override
    public void initView() {
        if (Build.VERSION.SDK_INT >= 18) {
            // On API 18 and above, the title bar height is 50 dp plus the status bar height, so
            // its content sits below the status bar.
            ll_title.getLayoutParams().height = DisplayUtil.dp2px(getContext(), 50) + DisplayUtil.getStatusHeight(getContext());
        }
        // The header shows the stored teacher's name and avatar. mLoginInfo is kept so that avatar
        // updates can change it later.
        mLoginInfo = AppContext.getInstance().getLoginInfoFromDb();
        tv_name.setText(mLoginInfo.getTeacher_name());
        ImageLoaderUtils.displayUserHeaderByGlide(mActivity, mLoginInfo.getHead_img(), mLoginInfo.getSex(), photo);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(mAdapter);
        // Load-more moves to the next page only when a network is available. Offline, it stops the
        // footer and leaves page unchanged.
        mAdapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (NetUtils.isNetworkConnected(getContext())) {
                    mRequest.page = mRequest.page + 1;
                    mPresenter.getSysMessageList(mRequest);
                } else {
                    mAdapter.stopMore();
                }
            }
        });
        mAdapter.setNoMore(R.layout.view_nomore);
    }

    @Subscribe
    public void subscribeUpdateHeadEvent(UpdateHeadEvent event) {
        // Events with an empty image are ignored. Otherwise the cached login info, the displayed
        // avatar and the stored login info are all updated.
        if (!StringUtils.isEmpty(event.head_img)) {
            mLoginInfo.setHead_img(event.head_img);
            ImageLoaderUtils.displayUserHeaderByGlide(mActivity, mLoginInfo.getHead_img(), mLoginInfo.getSex(), photo);
            AppContext.getInstance().updateLoginInfo(event.head_img);
        }
    }


    @Override
    public void getSysMessageCallBack(GetSysMessageResponse response) {
        // Always stops the refresh spinner first, whether the call came from a pull, a resume or a
        // load-more.
        refresh_layout.setRefreshing(false);
        // For code 0, a non-empty page is appended, and an empty or null page ends paging through
        // stopMore.
        if (response.code == 0) {
            List<SystemMessageBean> list = response.data;
            if (list != null && list.size() > 0) {
                mAdapter.addAll(list);
            } else {
                mAdapter.stopMore();
            }
        } else if (mRequest.page > 1) {
            mRequest.page = mRequest.page - 1;
            mAdapter.stopMore();
        }
        // The empty view appears only when the adapter holds nothing after this response.
        if (mAdapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }

    @Override
    public void getSysMessageError() {
        refresh_layout.setRefreshing(false);
        // Uses the same rollback as a non-zero response code, so a failed page is requested again
        // by the next load-more.
        if (mRequest.page > 1) {
            mRequest.page = mRequest.page - 1;
            mAdapter.stopMore();
        }
        if (mAdapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }

    @Subscribe
    public void subscribeDel(DelSystemMessageEevnt event) {
        // Events without an id are ignored. Otherwise the id and position are recorded for the
        // callback, and a one-id delete is sent.
        if (!StringUtils.isEmpty(event.id)) {
            delType = 0;
            delId = event.id;
            delPosition = event.position;
            mDelRequest.ids = delId;
            mDelPresenter.delSysMessage(mDelRequest);
            showProgress(getResources().getString(R.string.wait_moment));
        }
    }

    @Subscribe
    public void subscribeDetail(SystemMessageDetailEevnt event) {
        // Opens the detail screen only when the event carries a URL, passing it along with the
        // type value in the bundle.
        if (!StringUtils.isEmpty(event.url)) {
            Bundle bundle=new Bundle();
            bundle.putString("url",event.url);
            bundle.putInt("type",2);
            toActivity(InformationDetailActivity.class,bundle);
        }
    }



    @Override
    public void delInfoMessageCallBack(DelSystemMessageResponse response) {
        refresh_layout.setRefreshing(false);
        if (response.code == 0) {
            // For a single delete, the first item whose id matches delId is removed from the
            // adapter's data, and the removal is then announced at the position taken from the
            // event.
            if (delType != 1) {
                List<SystemMessageBean> list = mAdapter.getAllData();
                for (int i = 0; i < list.size(); i++) {
                    SystemMessageBean data = list.get(i);

                    if (data.id.equals(delId)) {
                        list.remove(data);
                        break;
                    }
                }
                mAdapter.notifyItemRemoved(delPosition);
            } else {
                // For delete-all, the whole adapter is cleared rather than removing items one by
                // one.
                mAdapter.clear();
                mAdapter.notifyDataSetChanged();

            }
            if (mAdapter.getCount() == 0) {
                recyclerView.showEmpty();
            }

        } else {
            // A non-zero code shows the server's message and leaves the list unchanged.
            Toast.makeText(getContext(), response.msg, 0).show();
        }
    }

    @Override
    public void delInfoMessageError() {
        // A failed delete only stops the refresh spinner. The list and the delete state stay as
        // they were.
        refresh_layout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // With no connection, the refresh is cancelled with a message and the current list is
        // kept.
        if (!NetworkUtils.isConnected(getActivity())) {
            showToast("网络异常");
            refresh_layout.setRefreshing(false);
        } else {
            // With a connection, the list is cleared and reloaded from page 1, in the same way as
            // onResume.
            mAdapter.clear();
            mAdapter.notifyDataSetChanged();

            mRequest.page = 1;
            mPresenter.getSysMessageList(mRequest);
        }
    }
}
