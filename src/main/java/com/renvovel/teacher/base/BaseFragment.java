/*
 * Base for the app's fragments, shown embedded or as a dialog. onCreate registers on the event
 * bus, onCreateView inflates getLayoutId() and binds views with ButterKnife, then onViewCreated
 * runs initData, initView and initEvent in that order. onDestroyView unbinds the views and
 * onDestroy unregisters from the bus. The IBaseView progress, toast and close calls are forwarded
 * to the BaseActivity captured in onAttach, and do nothing when the host is not a BaseActivity.
 */
package com.renvovel.teacher.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.renvovel.teacher.event.BusProvider;

/**
 * Base of the app's fragments, shown in a container or as a dialog. It inflates getLayoutId(),
 * binds the views, then runs initData, initView and initEvent. As a view of the MVP pattern it
 * hands progress and toasts to its BaseActivity.
 */
public abstract class BaseFragment extends DialogFragment implements IBaseView {

    /**
     * The hosting activity, set on attach.
     */
    protected BaseActivity mActivity;

    public abstract int getLayoutId();

    /**
     * The hosting activity; null before attach.
     */
    public BaseActivity getBaseActivity() {
        return mActivity;
    }

    public abstract void initData();

    public abstract void initView();

    public abstract void initEvent();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that is not a BaseActivity leaves mActivity null, so every forwarding method
        // below becomes a no-op for it.
        if (context instanceof BaseActivity) {
            mActivity = (BaseActivity) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the subscription lasts for the whole
        // fragment, even while its view is torn down and rebuilt; keep this pairing.
        BusProvider.getBusInstance().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData runs before initView, so view setup can use the data it prepared. The views are
        // already bound, since binding happened in onCreateView.
        initData();
        initView();
        initEvent();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view bindings made in onCreateView, which binds again if the view is
        // recreated.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        BusProvider.getBusInstance().unregister(this);
        super.onDestroy();
    }

    /**
     * Extras go under the key "bundle", as in BaseActivity.
     */
    protected <T extends BaseActivity> void toActivity(Class<T> cls) {
        // Call this only while attached, since getActivity() and Fragment.startActivity both need
        // a host.
        startActivity(new Intent(getActivity(), cls));
    }

    protected <T extends BaseActivity> void toActivity(Class<T> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }

    @Override
    public void showProgress() {
        if (mActivity != null) {
            mActivity.showProgress();
        }
    }

    @Override
    public void showProgress(boolean flag) {
        if (mActivity != null) {
            mActivity.showProgress(flag);
        }
    }

    @Override
    public void showProgress(String message) {
        if (mActivity != null) {
            mActivity.showProgress(message);
        }
    }

    @Override
    public void showProgress(boolean flag, String message) {
        if (mActivity != null) {
            mActivity.showProgress(flag, message);
        }
    }

    @Override
    public void hideProgress() {
        if (mActivity != null) {
            mActivity.hideProgress();
        }
    }

    @Override
    public void hideProgressSuccess(String msg) {
        if (mActivity != null) {
            mActivity.hideProgressSuccess(msg);
        }
    }

    @Override
    public void hideProgressFailure(String msg) {
        if (mActivity != null) {
            mActivity.hideProgressFailure(msg);
        }
    }

    @Override
    public void showToast(int resId) {
        if (mActivity != null) {
            mActivity.showToast(resId);
        }
    }

    @Override
    public void showToast(String msg) {
        if (mActivity != null) {
            mActivity.showToast(msg);
        }
    }

    @Override
    public void showErrorToast(String msg) {
        if (mActivity != null) {
            mActivity.showErrorToast(msg);
        }
    }

    @Override
    public void showRightToast(String msg) {
        if (mActivity != null) {
            mActivity.showRightToast(msg);
        }
    }

    @Override
    public void cancelToast() {
        if (mActivity != null) {
            mActivity.cancelToast();
        }
    }

    /**
     * Closes the hosting activity.
     */
    @Override
    public void close() {
        if (mActivity != null) {
            mActivity.close();
        }
    }

    @Override
    public <T extends BaseEvent> void sendEvent(T event) {
        // Posts straight to the shared bus rather than through mActivity, so it works without a
        // BaseActivity host.
        BusProvider.getBusInstance().post(event);
    }
}
