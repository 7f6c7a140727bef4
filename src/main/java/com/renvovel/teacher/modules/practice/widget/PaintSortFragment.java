/*
 * Shows a picture-ordering question. initData parses the answer JSON and builds PaintSortBean
 * lists for PaintSortAdapter grids, and initPerformanceBySubClass attaches the adapters and sets
 * the result text. For activity type 5 it builds one list in the correct order and one ordered by
 * the uploaded answer. For other types it builds a single shuffled list plus a -1 placeholder for
 * each option.
 */
package com.renvovel.teacher.modules.practice.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseTestingFragment;
import com.renvovel.teacher.common.views.MyGridView;
import com.renvovel.teacher.modules.practice.adapter.PaintSortAdapter;
import com.renvovel.teacher.modules.practice.beans.PaintSortAnswer;
import com.renvovel.teacher.modules.practice.beans.PaintSortBean;
import com.renvovel.teacher.utils.CommonUtils;
import com.renvovel.teacher.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PaintSortFragment extends BaseTestingFragment<PaintSortAnswer> {

    @Bind(R.id.gridview_sort)
    MyGridView gridview_sort;
    @Bind(R.id.analysis_gridview_sort)
    MyGridView analysis_gridview_sort;
    @Bind(R.id.tv_answer)
    TextView tv_answer;
    @Bind(R.id.fl_sort)
    FrameLayout fl_sort;

    PaintSortAdapter adapter;
    PaintSortAdapter analysis_adapter;
    List<PaintSortBean> sortBeanList;
    List<PaintSortBean> analysisSortBeanList;
    List<Integer> sortList;//按序排列list

    @Override
    public int getLayoutId() {
        return R.layout.fragment_paint_sort;
    }

    @Override
    public void initData() {
        super.initData();
        if (mActivity.getType() == 5) {
            mAnswer = CommonUtils.getGson().fromJson(practiceBean.question_answer, PaintSortAnswer.class);
        } else {
            mAnswer = CommonUtils.getGson().fromJson(practiceBean.answer, PaintSortAnswer.class);
        }
        // Lists and adapters are built only once; later initData calls parse mAnswer again but
        // keep the existing lists.
        if (adapter == null) {
            if (mActivity.getType() == 5) {//解析排序的答案
                analysisSortBeanList = new ArrayList<>();
                // Correct order: the option at 1-based position i gets both index and sort_index
                // set to i.
                for (int i = 1; i <= mAnswer.getOptions().size(); i++) {
                    PaintSortBean sortBean = new PaintSortBean();
                    sortBean.image_url = mAnswer.getOptions().get(i - 1).getImage();
                    sortBean.index = i;
                    sortBean.sort_index = i;
                    analysisSortBeanList.add(sortBean);
                }
                analysis_adapter = new PaintSortAdapter(analysisSortBeanList, getContext(), false);
                //初始化上传排序的答案集合
                sortBeanList = new ArrayList<>();
                for (int i = 1; i <= mAnswer.getOptions().size(); i++) {
                    PaintSortBean sortBean = new PaintSortBean();
                    sortBean.image_url = mAnswer.getOptions().get(i - 1).getImage();
                    sortBean.index = i;
                    sortBeanList.add(sortBean);
                }
                // upload_answer lists option indices in submitted order, so "3,1,2" gives option 3
                // sort_index 1, option 1 sort_index 2 and option 2 sort_index 3. Options that are
                // not listed keep the sort_index they started with.
                if (!StringUtils.isEmpty(practiceBean.upload_answer) && !"-1".equals(practiceBean.upload_answer)) {
                    String[] mSort = practiceBean.upload_answer.split(",");
                    for (int i = 0; i < mSort.length; i++) {
                        for (PaintSortBean sortBean : sortBeanList) {
                            if (StringUtils.parseInt(mSort[i]) == sortBean.index) {
                                sortBean.sort_index = i + 1;
                                break;
                            }
                        }
                    }
                }
                adapter = new PaintSortAdapter(sortBeanList, getContext(), true);
            } else {
                //初始化上传排序的答案集合
                sortList = new ArrayList<>();
                sortBeanList = new ArrayList<>();
                for (int i = 1; i <= mAnswer.getOptions().size(); i++) {
                    PaintSortBean sortBean = new PaintSortBean();
                    sortBean.image_url = mAnswer.getOptions().get(i - 1).getImage();
                    sortBean.index = i;
                    sortBeanList.add(sortBean);
                    sortList.add(-1);//初始化上传内容为 -1
                }
                //排序相关初始化
                Collections.shuffle(sortBeanList);
                adapter = new PaintSortAdapter(sortBeanList, getContext(), false);
            }
        }
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void initEvent() {
        super.initEvent();
    }

    @Override
    protected String getBanzouUrl() {
        return null;
    }

    @Override
    protected void initPerformanceBySubClass() {
        tv_answer.setVisibility(View.GONE);
        rl_record.setVisibility(View.GONE);//跟读录音
        // comeInType 1, 3 or 5 shows the grids with a correct-answer label and no score; the other
        // cases show a score or accuracy line.
        if (mTActivity.comeInType == 1 || mTActivity.comeInType == 3 || mTActivity.comeInType == 5) {
            gridview_sort.setAdapter(adapter);
            analysis_gridview_sort.setAdapter(analysis_adapter);
            tv_right_wrong.setVisibility(View.GONE);
            fl_sort.setVisibility(View.VISIBLE);
            ll_sing_answer.setVisibility(View.GONE);
            tv_right.setVisibility(View.VISIBLE);
            tv_right.setText("正确答案：");
        } else {
            tv_result.setVisibility(View.VISIBLE);
            fl_sort.setVisibility(View.VISIBLE);
            gridview_sort.setAdapter(adapter);
            analysis_gridview_sort.setAdapter(analysis_adapter);
            if (!StringUtils.isEmpty(practiceBean.real_score)) {//分数
                // real_score is parsed as a float and rounded, so "87.5" shows as 88分; when
                // real_score is empty, accuracy is shown instead.
                float score = Float.parseFloat(practiceBean.real_score);
                tv_right_wrong.setText(Math.round(score) + "分");
            } else {//正确率
                tv_right_wrong.setText("正确率:  " + practiceBean.accuracy + "%");
            }
            // An answer of "0" overwrites the score text with 未答题 in orange.
            if (practiceBean.answer.equals("0")) {
                tv_right_wrong.setText("未答题");
                tv_right_wrong.setTextColor(getContext().getResources().getColor(R.color.orange));
            } else {
                tv_right_wrong.setTextColor(getContext().getResources().getColor(R.color.black_text));
            }
            tv_result.setText("正确答案:");
        }
    }

    /**
     * Returns a fixed 0, and the URL and file hooks below return null or do nothing in this
     * fragment.
     */
    @Override
    protected int getPracticeTypeConstants() {
        return 0;
    }

    @Override
    protected String getDownloadUrl() {
        return null;
    }

    @Override
    protected void generateDownloadBean(String outputPath) {

    }

    @Override
    public void checkIfBackGroundFileExist() {

    }

}
