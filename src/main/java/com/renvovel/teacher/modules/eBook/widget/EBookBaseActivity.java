/*
 * Shared base for e-book screens that turns a selected book into a practice session.
 * getEBookDetail or getAuxiliaryBookDetail stores the book's name, version and image, puts its id
 * on the reused request and calls the detail presenter. The presenter's callbacks build a list of
 * practice items and open TestingActivity with it. Textbook details arrive grouped by unit and are
 * flattened with per-unit titles; auxiliary details arrive as one flat list. Both request methods
 * need initData to have run first, since it creates the presenter and the request, so subclasses
 * call super.initData().
 */
package com.renvovel.teacher.modules.eBook.widget;

import android.os.Bundle;

import com.renvovel.teacher.base.BaseActivity;
import com.renvovel.teacher.common.constants.ComeInTypeConstants;
import com.renvovel.teacher.modules.eBook.bean.EBookUnitBean;
import com.renvovel.teacher.modules.eBook.bean.EBookUnitMusicBean;
import com.renvovel.teacher.modules.eBook.presenter.GetEBookDetailPresenterImpl;
import com.renvovel.teacher.modules.eBook.view.GetEBookDetailView;
import com.renvovel.teacher.modules.eBook.vo.GetAuxiliaryBookDetailResponse;
import com.renvovel.teacher.modules.eBook.vo.GetEBookDetailRequest;
import com.renvovel.teacher.modules.eBook.vo.GetEBookDetailResponse;
import com.renvovel.teacher.modules.practice.beans.PracticeBean;
import com.renvovel.teacher.modules.practice.widget.TestingActivity;
import com.renvovel.teacher.utils.StringUtils;
import com.renvovel.teacher.utils.Toast;

import java.util.ArrayList;
import java.util.List;

public abstract class EBookBaseActivity extends BaseActivity implements GetEBookDetailView {
    /**
     * One request object is reused for every detail call; each call overwrites textbook_id, and
     * the callbacks read it back as the book_id they pass on.
     */
    GetEBookDetailRequest request;
    GetEBookDetailPresenterImpl detailPresenter;

    /**
     * Book details kept from the latest request call so the asynchronous callback can forward them
     * to TestingActivity.
     */
    private String book_name;
    private String book_version;
    private String book_image;

    /**
     * Shows a wait dialog that the matching callback or error handler hides.
     */
    public void getEBookDetail(int textbook_id, String book_name, String book_version, String book_image) {
        showProgress("请稍等");
        request.textbook_id = textbook_id;
        this.book_name = book_name;
        this.book_image = book_image;
        this.book_version = book_version;
        detailPresenter.getEBookDetail(request);
    }

    public void getAuxiliaryBookDetail(int textbook_id, String book_name, String book_version, String book_image) {
        showProgress("请稍等");
        request.textbook_id = textbook_id;
        this.book_name = book_name;
        this.book_image = book_image;
        this.book_version = book_version;
        detailPresenter.getAuxiliaryDetail(request);
    }

    @Override
    protected void initData() {
        super.initData();
        detailPresenter = new GetEBookDetailPresenterImpl(this);
        request = new GetEBookDetailRequest();
    }

    @Override
    public void GetEBookDetailCallBack(GetEBookDetailResponse response) {
        hideProgress();
        if (response.code == 0) {
            ArrayList<EBookUnitBean> eBookUnitArrayList = new ArrayList<>();
            ArrayList<PracticeBean> eBookPracticeList = new ArrayList<>();
            int i = 0, j = 0;
            // Each inner list is one unit. i counts units from 1 to build the unit title, while j
            // runs across all units, so each music entry's index is its position in the flat
            // eBookPracticeList. For units of sizes 2 and 3, unit one gets indices 0 and 1 and
            // unit two gets 2, 3 and 4.
            for (List<PracticeBean> practiceBeans : response.getData().getList().getQuestions().get_$1()) {
                i++;
                EBookUnitBean eBookUnitBean = new EBookUnitBean();
                eBookUnitBean.unitName = "第" + StringUtils.toChinese(i) + "单元";
                ArrayList<EBookUnitMusicBean> eBookUnitMusicBeans = new ArrayList<>();
                for (PracticeBean practiceBean : practiceBeans) {
                    EBookUnitMusicBean eBookUnitMusicBean = new EBookUnitMusicBean();
                    eBookUnitMusicBean.musicName = practiceBean.name;
                    eBookUnitMusicBean.index = j;
                    j++;
                    eBookUnitMusicBeans.add(eBookUnitMusicBean);
                    eBookPracticeList.add(practiceBean);
                }
                eBookUnitBean.musicBeans = eBookUnitMusicBeans;
                eBookUnitArrayList.add(eBookUnitBean);
            }

            // With no practice items at all, a toast is shown and no screen is opened.
            if (eBookPracticeList.size() <= 0) {
                Toast.makeText(this, "暂无曲目", 0).show();
            } else {
                Bundle bundle = new Bundle();
                // TestingActivity receives the flat question list, the unit grouping, the book
                // details and ttype 1, the same ttype value that routes a book tap to
                // getEBookDetail.
                bundle.putInt("type", ComeInTypeConstants.E_BOOK);
                bundle.putParcelableArrayList("questions", eBookPracticeList);
                bundle.putSerializable("eBookUnit", eBookUnitArrayList);
                bundle.putString("book_id", String.valueOf(request.textbook_id));
                bundle.putString("book_name", book_name);
                bundle.putString("book_version", book_version);
                bundle.putString("book_image", book_image);
                bundle.putInt("ttype", 1);
                toActivity(TestingActivity.class, bundle);
            }
        } else {
            // A non-zero code shows the server message instead of navigating.
            showErrorToast(response.msg);
        }
    }

    @Override
    public void GetEBookDetailError() {
        hideProgress();
        showErrorToast("网络异常");
    }

    @Override
    public void GetAuxiliaryBookDetailCallBack(GetAuxiliaryBookDetailResponse response) {
        hideProgress();
        if (response.code == 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", ComeInTypeConstants.E_BOOK);
            ArrayList<PracticeBean> eBookPracticeList = new ArrayList<>();
            ArrayList<EBookUnitMusicBean> eBookUnitArrayList = new ArrayList<>();
            // Each entry is copied into a new PracticeBean and paired with a music bean holding
            // only its name; unlike the textbook path, these music beans get no index.
            for (GetAuxiliaryBookDetailResponse.DataBean.ListBean listBean : response.getData().getList()) {
                PracticeBean practiceBean = new PracticeBean();
                practiceBean.id = listBean.getId();
                practiceBean.name = listBean.getName();
                practiceBean.content = listBean.getContent();
                practiceBean.full_content = listBean.getFull_content();
                practiceBean.ttype = listBean.getTtype();
                eBookPracticeList.add(practiceBean);
                EBookUnitMusicBean eBookUnitMusicBean=new EBookUnitMusicBean();
                eBookUnitMusicBean.musicName=listBean.getName();
                eBookUnitArrayList.add(eBookUnitMusicBean);
            }
            if (eBookPracticeList.size() <= 0) {
                Toast.makeText(this, "暂无曲目", 0).show();
            } else {
                // Sent under eBookUnitMusic with ttype 2, in place of the unit grouping used for
                // textbooks.
                bundle.putParcelableArrayList("questions", eBookPracticeList);
                bundle.putString("book_id", String.valueOf(request.textbook_id));
                bundle.putSerializable("eBookUnitMusic", eBookUnitArrayList);
                bundle.putString("book_name", book_name);
                bundle.putString("book_version", book_version);
                bundle.putString("book_image", book_image);
                bundle.putInt("ttype", 2);
                toActivity(TestingActivity.class, bundle);
            }
        } else {
            showErrorToast(response.msg);
        }
    }

    @Override
    public void GetAuxiliaryBookDetailError() {
        hideProgress();
        showErrorToast("网络异常");
    }
}
