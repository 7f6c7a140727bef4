/*
 * Shows the e-book home screen: a grid of books and a list of appreciation tasks, both filled from
 * one home-data request made through the presenter on start and again on each pull-to-refresh. The
 * presenter answers through getEBookHomeDataCallBack or getEBookHomeDataError, and both stop the
 * refresh spinner. Tapping a grid book hands off to the detail requests inherited from
 * EBookBaseActivity, chosen by the book's ttype. The two "more" links and the appreciation rows
 * open other activities. initView needs IvWidth and mPresenter already set, and initEvent needs
 * the grid adapter that initView creates.
 */
package com.renvovel.teacher.modules.eBook.widget;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;

import com.renvovel.teacher.R;
import com.renvovel.teacher.common.NoDoubleClickListener;
import com.renvovel.teacher.common.views.MyGridView;
import com.renvovel.teacher.common.views.MyListView;
import com.renvovel.teacher.modules.eBook.adapter.AppreciationAdapter;
import com.renvovel.teacher.modules.eBook.adapter.EBookGridAdapter;
import com.renvovel.teacher.modules.eBook.bean.AppreciationTaskBean;
import com.renvovel.teacher.modules.eBook.bean.EBookBean;
import com.renvovel.teacher.modules.eBook.presenter.GetEBookHomeDataPresenterImpl;
import com.renvovel.teacher.modules.eBook.view.IGetEBookHomeDataView;
import com.renvovel.teacher.modules.eBook.vo.GetEBookHomeDataResponse;
import com.renvovel.teacher.utils.ClickUtil;
import com.renvovel.teacher.utils.CommonUtils;
import com.renvovel.teacher.utils.DisplayUtil;
import com.renvovel.teacher.utils.StringUtils;

public class EBookActivity extends EBookBaseActivity implements IGetEBookHomeDataView, SwipeRefreshLayout.OnRefreshListener {

    private GetEBookHomeDataPresenterImpl mPresenter;
    private AppreciationAdapter mAppreciationAdapter;
    private EBookGridAdapter mOtherEBookAdapter;
    /**
     * Width in pixels given to each grid item; computed in initData and passed to the grid
     * adapter.
     */
    private int IvWidth;
    @Bind(R.id.refresh_layout)
    SwipeRefreshLayout refresh_layout;
    @Bind(R.id.scrollview)
    NestedScrollView scrollview;
    @Bind(R.id.tv_appreciation_more)
    TextView tv_appreciation_more;
    @Bind(R.id.list_appreciation)
    MyListView list_appreciation;
    @Bind(R.id.tv_no_appreciation)
    TextView tv_no_appreciation;
    @Bind(R.id.tv_ebook_more)
    TextView tv_ebook_more;
    @Bind(R.id.gv_ebook_other)
    MyGridView gv_ebook_other;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        // Splits the screen width, minus a 70dp margin and two 20dp gaps, into three columns. For
        // example, on a 1080px screen where dp2px gives 210 and 60, the result is (1080 - 210 -
        // 120) / 3 = 250, with integer division dropping any remainder.
        IvWidth = (DisplayUtil.getWidthInPx(this) - DisplayUtil.dp2px(this, 70f) - DisplayUtil.dp2px(this, 20f) * 2) / 3;
    }

    @Override
    protected void initView() {
        super.initView();
        // The adapter is created with null for its book list; setBookList fills it once home data
        // arrives.
        mOtherEBookAdapter = new EBookGridAdapter(this, null, IvWidth);
        gv_ebook_other.setAdapter(mOtherEBookAdapter);
        mPresenter.getEBookHomeData();
        showProgress(getResources().getString(R.string.wait_moment));
    }

    @Override
    protected void initEvent() {
        refresh_layout.setOnRefreshListener(this);
        tv_appreciation_more.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                toActivity(AppreciationTaskActivity.class);
            }
        });

        tv_ebook_more.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                toActivity(OtherEBookActivity.class);
            }
        });

        mOtherEBookAdapter.setListener(new EBookGridAdapter.onBookClickListener() {
            @Override
            public void BookClickListener(EBookBean bookBean) {
                // Only ttype 1 and 2 lead to a detail request; any other value makes the tap do
                // nothing.
                if (bookBean.ttype == 1) {
                    getEBookDetail(StringUtils.parseInt(bookBean.id), bookBean.name, CommonUtils.GetPaperRange(bookBean.paper_range), bookBean.image);
                } else if (bookBean.ttype == 2) {
                    getAuxiliaryBookDetail(StringUtils.parseInt(bookBean.id), bookBean.name, CommonUtils.GetPaperRange(bookBean.paper_range), bookBean.image);
                }
            }
        });

        list_appreciation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // isNotFastClick filters out rapid repeat taps, and the null checks skip taps
                // while no appreciation adapter is set, as after an empty result.
                if (ClickUtil.isNotFastClick()) {
                    if (mAppreciationAdapter != null && mAppreciationAdapter.getItem(i) != null) {
                        AppreciationTaskBean bean = (AppreciationTaskBean) mAppreciationAdapter.getItem(i);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", bean);
                        toActivity(AppreciationDetailActivity.class, bundle);
                    }
                }
            }
        });
    }


    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_ebook);
    }

    @Override
    public void initPresenter() {
        mPresenter = new GetEBookHomeDataPresenterImpl(this);
    }

    @Override
    public void getEBookHomeDataCallBack(GetEBookHomeDataResponse response) {
        refresh_layout.setRefreshing(false);
        // On a non-zero code the screen keeps whatever it already shows.
        if (response.code == 0) {
            // An empty or missing textbook list leaves the grid's previous books in place rather
            // than clearing them.
            if (response.data.textbook_list != null && response.data.textbook_list.size() > 0) {
                mOtherEBookAdapter.setBookList(response.data.textbook_list);
            }
            if (response.data.appreciation_list != null && response.data.appreciation_list.size() > 0) {
                tv_no_appreciation.setVisibility(View.GONE);
                list_appreciation.setVisibility(View.VISIBLE);
                mAppreciationAdapter = new AppreciationAdapter(this, response.data.appreciation_list);
                list_appreciation.setAdapter(mAppreciationAdapter);
            } else {
                // Clearing the adapter reference makes the row click handler ignore taps while the
                // placeholder text is shown.
                mAppreciationAdapter = null;
                tv_no_appreciation.setVisibility(View.VISIBLE);
                list_appreciation.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void getEBookHomeDataError() {
        refresh_layout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // Re-requests the same home data; the success and error callbacks both stop the spinner.
        mPresenter.getEBookHomeData();
    }
}
