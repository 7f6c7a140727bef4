/*
 * Shows an exam's student scores as a paged list. One request object carries the exam id,
 * keywords, room_id and page. Every search, class pick, pull-to-refresh and load-more changes that
 * object and resends it through the presenter. isRef records whether the reply replaces the rows
 * (page 1) or is appended, and each reply also renews the class list used by the picker. A failed
 * load-more rolls the page back, so the next attempt asks for the same page.
 */
package com.renvovel.teacher.modules.main.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanlelix.EasyRecyclerView;
import com.lanlelix.adapter.BaseViewHolder;
import com.lanlelix.adapter.RecyclerArrayAdapter;
import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseFragment;
import com.renvovel.teacher.common.views.SelectPopupWindow;
import com.renvovel.teacher.modules.main.bean.ExamScoreBean;
import com.renvovel.teacher.modules.main.presenter.GetExamScorePresenterImpl;
import com.renvovel.teacher.modules.main.view.IGetExamScoreView;
import com.renvovel.teacher.modules.main.viewholder.ExamScoreViewHolder;
import com.renvovel.teacher.modules.main.vo.GetExamScoreRequest;
import com.renvovel.teacher.modules.main.vo.GetExamScoreResponse;
import com.renvovel.teacher.utils.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * 成绩统计: the third tab of CheckExamActivity. Every student of the exam's classes with class and
 * score, paged; the search box narrows it to names or numbers holding the keywords and the class
 * row to one class (the reply's room_arr). A dot marks a student who missed the computer part
 * (blue) or the written part (orange).
 */
public class ExamScoreFragment extends BaseFragment implements IGetExamScoreView,
        SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {

    private EasyRecyclerView recyclerView;
    private TextView tv_class;
    private RecyclerArrayAdapter<ExamScoreBean.StudentScore> mAdapter;
    private GetExamScorePresenterImpl mPresenter;
    private GetExamScoreRequest mRequest;
    /**
     * Replaced by each successful reply's room_arr when present; the class picker is built from
     * it.
     */
    private List<ExamScoreBean.ExamClass> rooms = new ArrayList<>();
    private SelectPopupWindow classSelect;
    /**
     * Picker position: 0 is all classes, n is rooms.get(n - 1).
     */
    private int indexClass = 0;
    /**
     * True when the pending request is a refresh, so its reply clears the list first; false for
     * load-more.
     */
    private boolean isRef;

    public static ExamScoreFragment newInstance(int examId) {
        Bundle args = new Bundle();
        args.putInt("id", examId);
        ExamScoreFragment fragment = new ExamScoreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_exam_score;
    }

    @Override
    public void initData() {
        mRequest = new GetExamScoreRequest();
        mRequest.id = getArguments().getInt("id");
        mPresenter = new GetExamScorePresenterImpl(this);
        // A plain adapter whose rows are all ExamScoreViewHolder over item_exam_score.
        mAdapter = new RecyclerArrayAdapter<ExamScoreBean.StudentScore>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ExamScoreViewHolder(parent, R.layout.item_exam_score);
            }
        };
    }

    @Override
    public void initView() {
        tv_class = (TextView) getView().findViewById(R.id.tv_exam_score_class);
        recyclerView = (EasyRecyclerView) getView().findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(mAdapter);
        // Registers this fragment as the load-more listener with the view_more footer; view_nomore
        // is the footer for the end of data.
        mAdapter.setMore(R.layout.view_more, this);
        mAdapter.setNoMore(R.layout.view_nomore);
        // The first load counts as a refresh, so its reply starts the list.
        isRef = true;
        mPresenter.getExamScoreData(mRequest);
    }

    @Override
    public void initEvent() {
        recyclerView.setRefreshListener(this);
        EditText et_search = (EditText) getView().findViewById(R.id.et_exam_score_search);
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keywords are trimmed, then the search starts again from page 1 through
                    // onRefresh.
                    mRequest.keywords = v.getText().toString().trim();
                    onRefresh();
                    return true;
                }
                return false;
            }
        });
        tv_class.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showClassPop();
            }
        });
    }

    /**
     * 全部班级 first, then the exam's classes; the choice is sent as room_id (empty for all).
     */
    private void showClassPop() {
        // A second tap while the picker shows does nothing.
        if (classSelect != null && classSelect.isShowing()) {
            return;
        }
        // One slot more than rooms, for the all-classes entry at 0.
        final String[] names = new String[rooms.size() + 1];
        names[0] = getString(R.string.exam_all_class);
        for (int i = 0; i < rooms.size(); i++) {
            names[i + 1] = rooms.get(i).name;
        }
        classSelect = new SelectPopupWindow(getActivity());
        // A saved index past the end, say 3 after the class list shrank to one class (two names),
        // falls back to 0.
        classSelect.addWheelView("班级", names, false, indexClass < names.length ? indexClass : 0);
        classSelect.setType("选择班级");
        classSelect.showAtLocation(getView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        classSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
            @Override
            public void dismiss() {
                classSelect.dismiss();
                // The picker reports the chosen position under the wheel's name 班级.
                indexClass = classSelect.getValues().get("班级");
                tv_class.setText(names[indexClass]);
                // Position 2 maps to rooms.get(1).id; position 0 sends an empty room_id.
                mRequest.room_id = indexClass == 0 ? "" : rooms.get(indexClass - 1).id;
                onRefresh();
            }
        });
        classSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {
            @Override
            public void dismiss() {
                classSelect.dismiss();
            }
        });
        classSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // the picker dims the window while it shows
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1.0f;
                getActivity().getWindow().setAttributes(lp);
            }
        });
    }

    @Override
    public void onRefresh() {
        isRef = true;
        // Any refresh, whether from a pull, a search or a class pick, starts over at page 1.
        mRequest.page = 1;
        mPresenter.getExamScoreData(mRequest);
    }

    @Override
    public void onLoadMore() {
        isRef = false;
        // The page is advanced before sending; getExamScoreError takes it back if the request
        // fails.
        mRequest.page += 1;
        mPresenter.getExamScoreData(mRequest);
    }

    @Override
    public void getExamScoreCallback(GetExamScoreResponse response) {
        // The refresh spinner stops on every reply, good or bad.
        recyclerView.setRefreshing(false);
        if (response.code == 0 && response.data != null) {
            if (response.data.room_arr != null) {
                rooms = response.data.room_arr;
            }
            // Only a refresh clears the old rows; a load-more appends to them.
            if (isRef) {
                mAdapter.clear();
            }
            List<ExamScoreBean.StudentScore> list = response.data.list;
            if (list != null && list.size() > 0) {
                mAdapter.addAll(list);
            } else {
                // An empty page means there is no more data, so loading more stops.
                mAdapter.stopMore();
            }
        } else {
            // A failed reply toasts msg and keeps the rows already shown.
            Toast.makeText(getActivity(), response.msg, 0).show();
        }
        // The empty view appears whenever no rows remain, including after a failed first load.
        if (mAdapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }

    @Override
    public void getExamScoreError() {
        recyclerView.setRefreshing(false);
        // Only a failed load-more undoes its page step, so the next try asks for the same page; a
        // failed refresh is already at page 1.
        if (!isRef) {
            mRequest.page -= 1;
            mAdapter.stopMore();
        }
        if (mAdapter.getCount() == 0) {
            recyclerView.showEmpty();
        }
    }
}
