package com.renvovel.teacher.common.net;

import com.renvovel.teacher.base.IBaseView;
import com.renvovel.teacher.common.exception.NetWorkException;

/**
 * Receives the outcome of one request on the main thread. Built with a view, the base methods
 * close that view's progress dialog, on failure with the exception's message; presenters override
 * them, call super, and then hand the parsed reply to their view. Built without a view, the base
 * methods do nothing.
 */
public class TransactionListener {

    private IBaseView mView;

    public TransactionListener() {
    }

    public TransactionListener(IBaseView view) {
        this.mView = view;
    }

    /**
     * The view this listener reports to, or null.
     */
    public IBaseView getView() {
        return mView;
    }

    public void onSuccess(String data) {
        if (mView != null) {
            mView.hideProgress();
        }
    }

    public void onFailure(NetWorkException exception) {
        if (mView != null) {
            mView.hideProgressFailure(exception.getMessage());
        }
    }

    /**
     * For a request tagged with something other than an activity; handled as the untagged one.
     */
    public void onSuccess(String data, Object tag) {
        onSuccess(data);
    }

    public void onFailure(NetWorkException exception, Object tag) {
        onFailure(exception);
    }
}
