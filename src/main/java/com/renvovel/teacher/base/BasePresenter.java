package com.renvovel.teacher.base;

/**
 * Base of the XxxPresenterImpl classes: holds the view and creates the model(s) at construction.
 */
public abstract class BasePresenter<V extends IBaseView> {

    protected V mView;

    public BasePresenter(V view) {
        this.mView = view;
        initModel();
    }

    /**
     * Creates the presenter's models; called by the constructor.
     */
    public abstract void initModel();
}
