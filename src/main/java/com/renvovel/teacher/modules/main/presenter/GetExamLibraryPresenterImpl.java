/*
 * Runs three paper-library requests over one GetExamLibraryModelImpl and routes each result to its
 * own pair of view hooks. The list reply goes to getExamLibrarySuccess, a paper's questions go to
 * getExamLibraryInfoSuccess and a deletion goes to delExamPaperSuccess, while each network failure
 * reaches the matching error hook. Each call builds a fresh listener, and the presenter holds no
 * state but the model, so replies of different calls never mix.
 */
package com.renvovel.teacher.modules.main.presenter;

import com.renvovel.teacher.base.BasePresenter;
import com.renvovel.teacher.common.exception.NetWorkException;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.modules.main.model.GetExamLibraryModelImpl;
import com.renvovel.teacher.modules.main.view.GetExamLibraryView;
import com.renvovel.teacher.modules.main.vo.CreatHomeworkOrExamResponse;
import com.renvovel.teacher.modules.main.vo.DelExamPaperRequest;
import com.renvovel.teacher.modules.main.vo.DelExamPaperResponse;
import com.renvovel.teacher.modules.main.vo.GetExamLibraryInfoRequest;
import com.renvovel.teacher.modules.main.vo.GetExamLibraryRequest;
import com.renvovel.teacher.modules.main.vo.GetExamLibraryResponse;
import com.renvovel.teacher.utils.JsonUtils;

/**
 * Presenter of the paper library: lists papers, fetches one paper's questions for its preview and
 * deletes an own paper, each reported through its own view hooks.
 */
public class GetExamLibraryPresenterImpl extends BasePresenter<GetExamLibraryView> {

    private GetExamLibraryModelImpl mExamLibraryModel;

    public GetExamLibraryPresenterImpl(GetExamLibraryView view) {
        super(view);
    }

    @Override
    public void initModel() {
        // All three request methods call through this field, so initModel must run before any of
        // them.
        mExamLibraryModel = new GetExamLibraryModelImpl();
    }

    public void getExamLibrary(GetExamLibraryRequest request) {
        mExamLibraryModel.getExamLibraryData(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                mView.getExamLibrarySuccess(JsonUtils.deserialize(content, GetExamLibraryResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getExamLibraryError();
            }
        });
    }

    /**
     * Fetches the questions of one paper for its preview, using the model's question endpoint
     * rather than the list endpoint.
     */
    public void getExamLibraryInfo(GetExamLibraryInfoRequest request) {
        mExamLibraryModel.getExamLibraryQuestionData(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                // This reply is parsed into CreatHomeworkOrExamResponse with deserializeWithNull,
                // unlike the list and delete replies, which go through deserialize.
                mView.getExamLibraryInfoSuccess(JsonUtils.deserializeWithNull(content, CreatHomeworkOrExamResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // A failed question fetch calls getExamLibraryInfoError, not getExamLibraryError,
                // so the view can tell a preview failure from a list failure.
                mView.getExamLibraryInfoError();
            }
        });
    }

    public void delExamPaper(DelExamPaperRequest request) {
        mExamLibraryModel.delExamPaper(request, new TransactionListener(mView) {
            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                // The delete result is handed over parsed but unchecked; the view reads from the
                // response whether the paper was removed.
                mView.delExamPaperSuccess(JsonUtils.deserialize(content, DelExamPaperResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.delExamPaperError();
            }
        });
    }
}
