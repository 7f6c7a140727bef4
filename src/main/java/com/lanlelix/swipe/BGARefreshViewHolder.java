package com.lanlelix.swipe;

import android.content.Context;
import android.view.View;

/**
 * Base of a pull-to-refresh header: gives the header view and follows the pull through its
 * states (idle, pulling down, release to refresh, refreshing, done).
 */
public abstract class BGARefreshViewHolder {

    protected Context mContext;
    /** the header view, made by {@link #getRefreshHeaderView()} */
    protected View mRefreshHeaderView;
    /** whether the list also loads more at its end */
    protected boolean mIsLoadingMoreEnabled;

    public BGARefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        mContext = context;
        mIsLoadingMoreEnabled = isLoadingMoreEnabled;
    }

    public abstract View getRefreshHeaderView();

    /**
     * @param scale         how far the pull has gone, 0 to 1
     * @param moveYDistance the pull in pixels
     */
    public abstract void handleScale(float scale, int moveYDistance);

    public abstract void changeToIdle();

    public abstract void changeToPullDown();

    public abstract void changeToReleaseRefresh();

    public abstract void changeToRefreshing();

    public abstract void onEndRefreshing();
}
