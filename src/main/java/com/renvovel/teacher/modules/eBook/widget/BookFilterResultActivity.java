/*
 * Shows the books that match the filter chosen on BookFilterActivity. The four ids from the
 * launching intent's "bundle" extra are copied into a GetEBookDataRequest, which initView hands to
 * the presenter before showing a progress message. The presenter reports back through
 * getEBookDataCallBack or getEBookDataError. Results are appended to the adapter, and the list
 * switches to its empty state whenever the adapter still holds no items after either callback.
 * Tapping a book opens a detail screen chosen by the book's ttype.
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
import com.renvovel.teacher.modules.eBook.adapter.OthersBookAdapter;
import com.renvovel.teacher.modules.eBook.bean.EBookBean;
import com.renvovel.teacher.modules.eBook.presenter.GetEBookDataPresenterImpl;
import com.renvovel.teacher.modules.eBook.view.IGetEBookDataView;
import com.renvovel.teacher.modules.eBook.vo.GetEBookDataRequest;
import com.renvovel.teacher.modules.eBook.vo.GetEBookDataResponse;
import com.renvovel.teacher.utils.CommonUtils;
import com.renvovel.teacher.utils.StringUtils;
import com.renvovel.teacher.utils.Toast;

import java.util.List;

public class BookFilterResultActivity extends EBookBaseActivity implements IGetEBookDataView {

    @Bind(R.id.erv_filter_book)
    EasyRecyclerView erv_filter_book;
    private GetEBookDataPresenterImpl mPresenter;
    private GetEBookDataRequest mRequest;
    private OthersBookAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_book_filter_result);
    }

    @Override
    public void initPresenter() {
        // Both objects are created here because initData fills mRequest and initView calls
        // mPresenter, so those methods depend on initPresenter running first.
        mRequest = new GetEBookDataRequest();
        mPresenter = new GetEBookDataPresenterImpl(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Expects the intent to carry a bundle extra under "bundle"; if it is missing, getInt on
        // null throws. A key that is absent from the bundle reads as 0.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        mRequest.ttype = bundle.getInt("type");
        mRequest.grade = bundle.getInt("grade");
        mRequest.stype = bundle.getInt("stype");
        mRequest.paper_range = bundle.getInt("paper");
        mAdapter = new OthersBookAdapter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        erv_filter_book.setLayoutManager(new LinearLayoutManager(this));
        erv_filter_book.setItemAnimator(new DefaultItemAnimator());
        erv_filter_book.setAdapter(mAdapter);
        erv_filter_book.hideAll();
        mPresenter.getEBookData(mRequest);
        showProgress(getResources().getString(R.string.wait_moment));
    }

    @Override
    protected void initEvent() {
        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (mAdapter.getItem(position) != null) {
                    EBookBean bean = mAdapter.getItem(position);
                    // The ttype values 1 and 2 match the material type ids offered on the filter
                    // screen; a tap on a book with any other ttype does nothing.
                    if (bean.ttype == 1) {
                        getEBookDetail(StringUtils.parseInt(bean.id), bean.name, CommonUtils.GetPaperRange(bean.paper_range), bean.image);
                    } else if (bean.ttype == 2) {
                        getAuxiliaryBookDetail(StringUtils.parseInt(bean.id), bean.name, CommonUtils.GetPaperRange(bean.paper_range), bean.image);
                    }
                }
            }
        });
    }

    @Override
    public void getEBookDataCallBack(GetEBookDataResponse response) {
        // A code of 0 is treated as success. Any other code shows the response's msg as a toast
        // and adds nothing to the list.
        if (response.code == 0) {
            List<EBookBean> list = response.data.list;
            if (list != null && list.size() > 0) {
                mAdapter.addAll(list);
            }
        } else {
            Toast.makeText(this, response.msg, 0).show();
        }
        // Checked after both branches, so a failed response and an empty list both end in the
        // empty view, while items that are already loaded stay visible.
        if (mAdapter.getCount() == 0) {
            erv_filter_book.showEmpty();
        }
    }

    @Override
    public void getEBookDataError() {
        if (mAdapter.getCount() == 0) {
            erv_filter_book.showEmpty();
        }
    }
}
