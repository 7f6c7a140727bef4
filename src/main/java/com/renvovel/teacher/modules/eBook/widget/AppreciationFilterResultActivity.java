/*
 * Loads and lists the appreciation tasks that match the filter choices passed in the intent.
 * initPresenter creates the request and presenter, initData copies the filter values into the
 * request, and initView starts the load while a progress message shows. The presenter reports back
 * through getAppreciationDataCallBack or getAppreciationDataError, which fill the list or show its
 * empty view, and tapping a task opens AppreciationDetailActivity with that task.
 */
package com.renvovel.teacher.modules.eBook.widget;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.lanlelix.EasyRecyclerView;
import com.lanlelix.adapter.RecyclerArrayAdapter;
import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseActivity;
import com.renvovel.teacher.modules.eBook.adapter.AppreciationTaskAdapter;
import com.renvovel.teacher.modules.eBook.bean.AppreciationTaskBean;
import com.renvovel.teacher.modules.eBook.presenter.GetAppreciationDataPresenterImpl;
import com.renvovel.teacher.modules.eBook.view.IGetAppreciationDataView;
import com.renvovel.teacher.modules.eBook.vo.GetAppreciationDataRequest;
import com.renvovel.teacher.modules.eBook.vo.GetAppreciationDataResponse;
import com.renvovel.teacher.utils.Toast;

import java.util.List;

/**
 * 赏析任务筛选结果
 */
public class AppreciationFilterResultActivity extends BaseActivity implements IGetAppreciationDataView {

    @Bind(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    private AppreciationTaskAdapter mAdapter;
    private GetAppreciationDataPresenterImpl mPresenter;
    private GetAppreciationDataRequest mRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle paramBundle = getIntent().getBundleExtra("bundle");
        // mRequest is created in initPresenter, so that method has to run before this one. The
        // "grade" value goes into year and "state" into stage, both defaulting to 0 when absent.
        mRequest.date = paramBundle.getString("date");
        mRequest.year = paramBundle.getInt("grade");
        mRequest.stage = paramBundle.getInt("state", 0);

        mAdapter = new AppreciationTaskAdapter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
        // Hides every state of the list until the response arrives.
        recyclerView.hideAll();

        showProgress(getString(R.string.wait_moment));
        mPresenter.getAppreciationData(mRequest);
    }

    @Override
    protected void initEvent() {
        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only a non-null item opens the detail screen, passed under "data", the key
                // AppreciationDetailActivity reads.
                if (mAdapter.getItem(position) != null)
                {
                    AppreciationTaskBean data = mAdapter.getItem(position);
                    Bundle paramBundle = new Bundle();
                    paramBundle.putSerializable("data", data);
                    toActivity(AppreciationDetailActivity.class, paramBundle);

                }
            }
        });
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_appreciation_filter_result);
    }

    @Override
    public void initPresenter() {
        mRequest = new GetAppreciationDataRequest();
        mPresenter = new GetAppreciationDataPresenterImpl(this);
    }


    @Override
    public void getAppreciationDataCallBack(GetAppreciationDataResponse response) {
        // A code of 0 means success here and its tasks are appended; any other code shows the
        // response message. Either way, an adapter still holding no items switches the list to its
        // empty view.
        if (response.code == 0)
        {
            List<AppreciationTaskBean> data = response.data;
            if (data != null && data.size() > 0)
            {
                mAdapter.addAll(data);
            }
        }else {
            Toast.makeText(this, response.msg, 0).show();
        }

        if (mAdapter.getCount() == 0){
            recyclerView.showEmpty();
        }
    }

    @Override
    public void getAppreciationDataError() {
        // A failed request shows the empty view without changing the adapter.
        recyclerView.showEmpty();
    }
}
