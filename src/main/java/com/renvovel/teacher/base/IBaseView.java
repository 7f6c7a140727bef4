package com.renvovel.teacher.base;

/**
 * What every view of the MVP pattern offers its presenter: the progress dialog, toasts, closing
 * and posting bus events.
 */
public interface IBaseView {

    void showProgress();

    void showProgress(boolean flag);

    void showProgress(String message);

    /**
     * @param flag whether the user may cancel the dialog (which cancels the view's requests)
     */
    void showProgress(boolean flag, String message);

    void hideProgress();

    void hideProgressSuccess(String msg);

    void hideProgressFailure(String msg);

    void showToast(int resId);

    void showToast(String msg);

    void showErrorToast(String msg);

    void showRightToast(String msg);

    void cancelToast();

    void close();

    <T extends BaseEvent> void sendEvent(T event);
}
