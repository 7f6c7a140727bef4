/*
 * Lists activities for a teacher in one of three modes, chosen by the huodong_flag extra. Flag 1
 * shows the school list through HuodongAdapter, and every other flag shows the outside list
 * through HuodongSchoolOutsideAdapter, filtered by a category. initPresenter creates the presenter
 * and the shared HuodongRequest, initData reads the flag, initView builds the adapter and asks for
 * the first page, and initEvent attaches listeners to that adapter, so this order is required.
 * Refresh, load-more, tab taps and FilterEvent posts all edit the same HuodongRequest and call the
 * presenter. Its callbacks either replace or append rows, depending on isRefresh.
 */
package com.renvovel.teacher.modules.main.widget;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.lanlelix.EasyRecyclerView;
import com.lanlelix.adapter.RecyclerArrayAdapter;
import com.squareup.otto.Subscribe;
import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseActivity;
import com.renvovel.teacher.base.CallbackBaseResponse;
import com.renvovel.teacher.common.views.DialogFragmentWithConfirm;
import com.renvovel.teacher.event.FilterEvent;
import com.renvovel.teacher.interfaces.OnClickCancleListener;
import com.renvovel.teacher.interfaces.OnClickOkListener;
import com.renvovel.teacher.modules.main.adapter.HuodongAdapter;
import com.renvovel.teacher.modules.main.adapter.HuodongSchoolOutsideAdapter;
import com.renvovel.teacher.modules.main.fragment.FliterFragment;
import com.renvovel.teacher.modules.main.presenter.GetHuodongPresenterImpl;
import com.renvovel.teacher.modules.main.view.IGetHuodongDataView;
import com.renvovel.teacher.modules.main.vo.GetHuodongSchoolOutsideDataResponse;
import com.renvovel.teacher.modules.main.vo.GetHuodongSchoolResponse;
import com.renvovel.teacher.modules.main.vo.HuodongRequest;
import com.renvovel.teacher.modules.main.vo.UpdateActivityRequest;
import com.renvovel.teacher.utils.ClickUtil;
import com.renvovel.teacher.utils.DialogHelp;
import com.renvovel.teacher.utils.StringUtils;
import com.renvovel.teacher.utils.Toast;

import java.io.Serializable;

public class HuodongActivity extends BaseActivity implements  SwipeRefreshLayout.OnRefreshListener,  RecyclerArrayAdapter.OnLoadMoreListener,IGetHuodongDataView
{
    @Bind(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    private HuodongAdapter mAdapter;
    private HuodongSchoolOutsideAdapter mAdapterSchoolOutside;
    @Bind(R.id.toolbar_title)
    TextView toolbar_title;
    @Bind(R.id.iv_exam_layout)
    TextView iv_exam_layout;
    @Bind(R.id.tv_fliter)
    TextView tv_fliter;
    @Bind(R.id.tv_left)
    TextView tv_left;
    @Bind(R.id.tv_right)
    TextView tv_right;
    @Bind(R.id.ll_fliter)
    LinearLayout ll_fliter;
    private FliterFragment mFliterRecordFragment;
    /**
     * True when the pending request is for page 1, so its answer replaces the rows; false for
     * load-more, whose answer is appended and whose failure rolls the page back.
     */
    private boolean isRefresh=false;
    private GetHuodongPresenterImpl mPresenter;
    /**
     * One request object is reused by every fetch, and page, category, s_type and state keep their
     * values between calls, so a filter stays in force for later refreshes and pages.
     */
    private HuodongRequest mRequest;
    /**
     * 1 selects the school list; 2 and 3 select the outside list and are rewritten by the two
     * tabs, which never set it back to 1.
     */
    private int huodong_flag;
    private UpdateActivityRequest updateActivityRequest;
    private DialogFragmentWithConfirm dialogFragmentWithConfirm;
    /**
     * Adapter index of the row last long-clicked for deletion; -1 until one is picked.
     */
    private int selectPositon=-1;
    /**
     * Outside-list category chosen by the last tab tap; -1 means no tap yet, and requests then
     * fall back to category 1.
     */
    private int category=-1;

    /**
     * Last filter received; it is passed to the next FliterFragment as its "dataEvent" argument.
     */
    private FilterEvent filterEvent;
    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_huodong);
    }

    /**
     * Applying a filter restarts from page 1 with the new s_type and state, and the outside list
     * keeps the remembered category or 1.
     */
    @Subscribe
    public void subscribeFilterEvent(FilterEvent filterEvent) {
        this.filterEvent=filterEvent;
        showProgress(getResources().getString(R.string.wait_moment));
        mRequest.page=1;
        mRequest.s_type=filterEvent.s_type;
        mRequest.state=filterEvent.state;
        isRefresh=true;
        if (huodong_flag==1) {
            mPresenter.getActivitySchoolDataListToTeacher(mRequest);
        } else {
            if(category!=-1){
                mRequest.category=category;
            }else{
                mRequest.category=1;
            }
            mPresenter.getActivityOutsideDataListToTeacher(mRequest);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Reads the flag from the "bundle" extra. A flag other than 1, 2 or 3 leaves the title as
        // it is but still takes the outside-list path, because later code only tests for 1.
        huodong_flag = getIntent().getBundleExtra("bundle").getInt("huodong_flag");
        if (huodong_flag == 1) {
            toolbar_title.setText("校内活动");
        } else if(huodong_flag == 2){
            toolbar_title.setText("校外活动");
        }
        else if(huodong_flag == 3){
            toolbar_title.setText("艺术特长");
        }
        // The publish button stays visible only for flag 1; initView hides it otherwise.
        iv_exam_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toActivity(PublishHuodongActivity.class);
            }
        });
    }
    @Override
    protected void initView() {
        super.initView();
        // Only one of the two adapters is created, so every callback and listener must branch on
        // huodong_flag the same way to avoid the other, null adapter.
        if (huodong_flag == 1) {
             mAdapter = new HuodongAdapter(this,huodong_flag);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapterWithProgress(mAdapter);
            recyclerView.setRefreshingColorResources(R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorPrimaryLight, R.color.colorAccent);
            // Registers this activity as the load-more listener, with the footer shown while
            // loading and the one shown when no more pages arrive.
            mAdapter.setMore(R.layout.view_more, this);
            mAdapter.setNoMore(R.layout.view_nomore);
        } else {
            mAdapterSchoolOutside = new HuodongSchoolOutsideAdapter(this,huodong_flag);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapterWithProgress(mAdapterSchoolOutside);
            recyclerView.setRefreshingColorResources(R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorPrimaryLight, R.color.colorAccent);
            mAdapterSchoolOutside.setMore(R.layout.view_more, this);
            mAdapterSchoolOutside.setNoMore(R.layout.view_nomore);

        }

        // The first load counts as a refresh, so its answer replaces the empty list and stops the
        // spinner started on the next line.
        isRefresh = true;
        recyclerView.startRefresh();
        mRequest.page = 1;
        showProgress(getResources().getString(R.string.wait_moment));
        if (huodong_flag == 1) {
            ll_fliter.setVisibility(View.GONE);
            mPresenter.getActivitySchoolDataListToTeacher(mRequest);
        } else {
            iv_exam_layout.setVisibility(View.GONE);
            // Outside mode starts on category 1, the same value the other paths use while category
            // is still -1.
            mRequest.category = 1;
            mPresenter.getActivityOutsideDataListToTeacher(mRequest);
        }
        // Left tab: marks itself pressed, reloads page 1 of category 1, and sets flag 2 so detail
        // screens opened afterwards receive 2.
        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               tv_left.setBackgroundResource(R.drawable.xiaowai_left_press);
                tv_left.setTextColor(Color.parseColor("#ffffff"));
                tv_right.setBackgroundResource(R.drawable.xiaowai_right_normal);
                tv_right.setTextColor(Color.parseColor("#333333"));
                showProgress(getResources().getString(R.string.wait_moment));
                isRefresh = true;
                    mRequest.category = 1;

                mRequest.page = 1;
                // Remembered so that refresh, load-more and filter keep this tab's category.
                category=mRequest.category;
                huodong_flag=2;
                mPresenter.getActivityOutsideDataListToTeacher(mRequest);
            }
        });
        // Mirrors the left tab with category 2 and flag 3.
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_right.setBackgroundResource(R.drawable.xiaowai_right_press);
                tv_right.setTextColor(Color.parseColor("#ffffff"));
                tv_left.setBackgroundResource(R.drawable.xiaowai_left_normal);
                tv_left.setTextColor(Color.parseColor("#333333"));
                isRefresh = true;
                showProgress(getResources().getString(R.string.wait_moment));
                    mRequest.category = 2;

                mRequest.page = 1;
                category=mRequest.category;
                huodong_flag=3;
                mPresenter.getActivityOutsideDataListToTeacher(mRequest);
            }
        });
    }

    @Override
    protected void initEvent() {
        recyclerView.setRefreshListener(this);
        if(huodong_flag==1){
            mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // getState is converted with StringUtils.parseInt before it is compared with
                    // 1.
                    GetHuodongSchoolResponse.DataBean.ListBean data = mAdapter.getItem(position);
                    Bundle bundle=new Bundle();
                    // The whole list bean travels under "datas" to either screen; only the detail
                    // screen also receives the flag.
                    bundle.putSerializable("datas", mAdapter.getItem(position));
                    //未审核的 进入发布活动页面 审核完成的进入活动详情界面
              if( StringUtils.parseInt(data.getState())==1){
                  toActivity(PublishHuodongActivity.class,bundle);
              }else{
                  bundle.putInt("huodong_flag",huodong_flag);
                  toActivity(ActionDetailActivity.class,bundle);
              }
                }
            });
            mAdapter.setOnItemLongClickListener(new RecyclerArrayAdapter.OnItemLongClickListener() {
                @Override
                public boolean onItemClick(View itemView, int position) {
                    // Only the school list registers this long-click handler, so deletion never
                    // reaches the outside adapter.
                    final GetHuodongSchoolResponse.DataBean.ListBean data = mAdapter.getItem(position);
                    boolean flag=false;
                    //未审核的可以删除
                    if( StringUtils.parseInt(data.getState())==1){
                        flag=true;
                        // Saved before the dialog opens, so both the OK handler and
                        // getReleaseActivityCallback act on this row.
                        selectPositon=position;
                        // The dialog and its OK handler are built once and reused for every later
                        // long click.
                        if (dialogFragmentWithConfirm == null) {
                            dialogFragmentWithConfirm = DialogHelp.newInstance("是否确认删除？", "确定", "取消", new OnClickOkListener() {
                                @Override
                                public void onCLickOk(String tag) {
                                    // the dialog is reused, so take the item selected by the latest long click
                                    updateActivityRequest.activity_id=mAdapter.getItem(selectPositon).getId();
                                    // Sends state 3 for the chosen activity through
                                    // releaseActivity; the reply arrives in
                                    // getReleaseActivityCallback.
                                    updateActivityRequest.state=3;
                                    mPresenter.releaseActivity(updateActivityRequest);
                                }
                            }, new OnClickCancleListener() {
                                @Override
                                public void onClickCancle(String tag) {
                                }
                            }, "deleteItem");
                            // Not cancelable, so the dialog closes only through its two buttons.
                            dialogFragmentWithConfirm.setCancelable(false);
                        }
                        DialogHelp.showSpecifiedFragmentDialog(dialogFragmentWithConfirm, fragmentManager, "deleteItem");
                    }
                    // True only when the confirm dialog was shown; other states return false.
                    return flag;
                }
            });
        }else{
            mAdapterSchoolOutside.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Bundle bundle=new Bundle();
                    // Outside items travel under "datasSchoolOutside" with the current flag, which
                    // is 2 or 3 after any tab tap.
                    bundle.putSerializable("datasSchoolOutside", mAdapterSchoolOutside.getItem(position));
                        bundle.putInt("huodong_flag", huodong_flag);
                        toActivity(ActionDetailActivity.class, bundle);
                }
            });
        }
        tv_fliter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new FliterFragment is opened each time, but only when ClickUtil.isNotFastClick
                // allows it.
                if(ClickUtil.isNotFastClick()){
                    FliterFragment  mFliterRecordFragment=new FliterFragment();
                    if(filterEvent!=null){
                        Bundle bundle=new Bundle();
                        bundle.putSerializable("dataEvent", filterEvent);
                        mFliterRecordFragment.setArguments(bundle);
                    }
                    DialogHelp.showSpecifiedFragmentDialog(mFliterRecordFragment);
                }

            }
        });

    }

    @Override
    public void initPresenter() {
        // Both request objects are created here; initView and the click handlers assume they
        // already exist.
        mPresenter = new GetHuodongPresenterImpl(this);
        mRequest = new HuodongRequest();
        updateActivityRequest=new UpdateActivityRequest();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts at page 1 without resetting any filter fields.
        isRefresh = true;
        mRequest.page = 1;
        if (huodong_flag == 1) {
            mPresenter.getActivitySchoolDataListToTeacher(mRequest);
        } else {
            if(category!=-1){
                mRequest.category=category;
            }else{
                mRequest.category=1;
            }
            mPresenter.getActivityOutsideDataListToTeacher(mRequest);
        }

    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        // The page advances before the request, and a failure decrements it again. For example,
        // with page 2 shown, a failed request for 3 returns the page to 2, so the next scroll asks
        // for 3 again.
        mRequest.page++;
        if (huodong_flag == 1) {
            mPresenter.getActivitySchoolDataListToTeacher(mRequest);
        } else {
            if(category!=-1){
                mRequest.category=category;
            }else{
                mRequest.category=1;
            }
            mPresenter.getActivityOutsideDataListToTeacher(mRequest);
        }
    }

    @Override
    public void getHuodongCallback(final GetHuodongSchoolResponse response) {
        // Only refresh answers stop the pull spinner; load-more answers leave it alone.
        if (isRefresh) {
            recyclerView.setRefreshing(false);
        }
        hideProgress();
        if (response.code == 0) {
                // Page 1 replaces the rows, and an empty first page shows the empty view instead.
                if (isRefresh) {
                    mAdapter.clear();
                    if (response.getData().getList() != null && response.getData().getList().size() > 0) {
                        mAdapter.addAll(response.getData().getList());
                    } else {
                        recyclerView.showEmpty();
                    }
                } else {
                    mAdapter.addAll(response.getData().getList());
                }

        } else {
            // A failed load-more undoes the increment from onLoadMore and stops the loading
            // footer; a failed refresh only shows the message.
            if (!isRefresh) {
                mRequest.page--;
                mAdapter.stopMore();
            }
            Toast.makeText(this, response.msg, 0).show();
        }
        // Also catches a failed refresh that leaves the list empty.
        if (mAdapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }

    @Override
    public void getHuodongSchoolOutsideCallback(final GetHuodongSchoolOutsideDataResponse response) {
        if (isRefresh) {
            recyclerView.setRefreshing(false);
        }
        hideProgress();
        if (response.code == 0) {
                if (isRefresh) {
                    mAdapterSchoolOutside.clear();
                    if (response.getData().getList() != null && response.getData().getList().size() > 0) {
                        mAdapterSchoolOutside.addAll(response.getData().getList());
                    } else {
                        recyclerView.showEmpty();
                    }
                } else {
                    mAdapterSchoolOutside.addAll(response.getData().getList());
                }
        } else {
            if (!isRefresh) {
                mRequest.page--;
                mAdapterSchoolOutside.stopMore();
            }
            Toast.makeText(this, response.msg, 0).show();
        }
        if (mAdapterSchoolOutside.getCount() == 0) {
            recyclerView.showEmpty();
        }

    }

    @Override
    public void getReleaseActivityCallback(CallbackBaseResponse response) {
        if(response.code==0){
            showToast("操作成功");
            if (selectPositon!=-1){
                mAdapter.remove(selectPositon);
            }
            if (mAdapter.getCount() == 0) {
                recyclerView.showEmpty();
            }
        }else{
           showToast(response.msg);
        }
    }

    @Override
    public void getHuodongError() {
        if (isRefresh) {
            recyclerView.setRefreshing(false);
        } else {
            mRequest.page--;
            if (huodong_flag == 1) {
                mAdapter.stopMore();
            } else {
                mAdapterSchoolOutside.stopMore();
            }
        }
        hideProgress();
        if ((huodong_flag == 1 ? mAdapter.getCount() : mAdapterSchoolOutside.getCount()) == 0) {
            recyclerView.showEmpty();
        }
    }
}
