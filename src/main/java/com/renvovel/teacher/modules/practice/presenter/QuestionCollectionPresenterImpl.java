/*
 * Runs both requests through one listener factory, so the view gets a single callback for either:
 * the parsed reply plus the collected state the question is left in. initModel must have run
 * before either call, since both use mModel.
 */
package com.renvovel.teacher.modules.practice.presenter;

import com.renvovel.teacher.base.BasePresenter;
import com.renvovel.teacher.base.CallbackBaseResponse;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.modules.practice.model.QuestionCollectionModelImpl;
import com.renvovel.teacher.modules.practice.view.IQuestionCollectionView;
import com.renvovel.teacher.modules.practice.vo.request.QuestionCollectionRequest;
import com.renvovel.teacher.utils.JsonUtils;

/**
 * Adds a question to the teacher's collection (URLs.QUESTIONCOLLECTION) or takes it out
 * (URLs.DELQUESTIONCOLLECTION).
 */
public class QuestionCollectionPresenterImpl extends BasePresenter<IQuestionCollectionView> {

    private QuestionCollectionModelImpl mModel;

    public QuestionCollectionPresenterImpl(IQuestionCollectionView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mModel = new QuestionCollectionModelImpl();
    }

    public void collect(QuestionCollectionRequest request) {
        mModel.collect(request, listener(true));
    }

    public void delCollection(QuestionCollectionRequest request) {
        mModel.delCollection(request, listener(false));
    }

    /**
     * Builds the reply handler for either request. collect records which request was sent, so the
     * reply can be turned into the state to show.
     */
    private TransactionListener listener(final boolean collect) {
        return new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                CallbackBaseResponse response = JsonUtils.deserialize(data, CallbackBaseResponse.class);
                // A code of 0 means the request took effect, so the state reported is the one
                // asked for, and any other code reports the earlier state. Collecting with code 0
                // reports true and with code 1 reports false; removing with code 0 reports false,
                // and with any other code true.
                mView.questionCollectionCallback(response, response.code == 0 ? collect : !collect);
            }
        };
    }
}
