package com.lanlelix.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView adapter over a list of T. Subclasses create the row holders in
 * {@link #OnCreateViewHolder(ViewGroup, int)}; rows are bound by {@link #OnBindViewHolder}.
 * After the rows it shows one footer: the "more" view while more pages can be loaded (showing it
 * calls {@link OnLoadMoreListener#onLoadMore()}), or the "no more" view after {@link #stopMore()}.
 */
public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemClick(View itemView, int position);
    }

    private static final int TYPE_FOOTER = -1;

    private static final int STATUS_MORE = 1;
    private static final int STATUS_NOMORE = 2;

    protected List<T> mObjects;
    private Context mContext;

    private OnItemClickListener mItemClickListener;
    private OnItemLongClickListener mItemLongClickListener;

    private OnLoadMoreListener mLoadMoreListener;
    private int mMoreRes;
    private int mNoMoreRes;
    private int mStatus = STATUS_MORE;
    /** true from the onLoadMore call until the next page (or the end) is handed in */
    private boolean mLoading = false;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public RecyclerArrayAdapter(Context context) {
        mContext = context;
        mObjects = new ArrayList<>();
    }

    public Context getContext() {
        return mContext;
    }

    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    /**
     * Binds the row at the data position.
     */
    @SuppressWarnings("unchecked")
    public void OnBindViewHolder(BaseViewHolder holder, int position) {
        holder.setData(getItem(position));
    }

    /**
     * Binds the row at the data position together with the row above it (null for the first).
     */
    @SuppressWarnings("unchecked")
    public void OnBindViewHolderWithPreData(BaseViewHolder holder, int position) {
        holder.setData(getItem(position), position > 0 ? getItem(position - 1) : null);
    }

    // ---- data ----

    public void add(T object) {
        mObjects.add(object);
        dataArrived();
    }

    public void addAll(Collection<? extends T> collection) {
        if (collection != null && !collection.isEmpty()) {
            mObjects.addAll(collection);
            dataArrived();
        } else {
            // an empty page is the end of the list, as if stopMore had been called
            stopMore();
        }
    }

    public void remove(int position) {
        mObjects.remove(position);
        notifyDataSetChanged();
    }

    public void clear() {
        mObjects.clear();
        mStatus = STATUS_MORE;
        mLoading = false;
        notifyDataSetChanged();
    }

    /**
     * The adapter's own list: changes made to it show after notifyDataSetChanged.
     */
    public List<T> getAllData() {
        return mObjects;
    }

    public T getItem(int position) {
        return mObjects.get(position);
    }

    /**
     * Number of data rows, without the footer.
     */
    public int getCount() {
        return mObjects.size();
    }

    private void dataArrived() {
        mStatus = STATUS_MORE;
        mLoading = false;
        notifyDataSetChanged();
    }

    // ---- load more ----

    public void setMore(@LayoutRes int res, OnLoadMoreListener listener) {
        mMoreRes = res;
        mLoadMoreListener = listener;
        if (getCount() > 0) {
            notifyDataSetChanged();
        }
    }

    public void setNoMore(@LayoutRes int res) {
        mNoMoreRes = res;
        if (getCount() > 0) {
            notifyDataSetChanged();
        }
    }

    /**
     * No further pages: the footer turns to the "no more" view and load-more stops until new data
     * is added.
     */
    public void stopMore() {
        mStatus = STATUS_NOMORE;
        mLoading = false;
        notifyDataSetChanged();
    }

    private int footerRes() {
        if (getCount() == 0) {
            return 0;
        }
        if (mStatus == STATUS_MORE) {
            return mLoadMoreListener != null ? mMoreRes : 0;
        }
        return mNoMoreRes;
    }

    // ---- listeners ----

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mItemLongClickListener = listener;
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemCount() {
        return getCount() + (footerRes() != 0 ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position < getCount() ? 0 : TYPE_FOOTER;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            FrameLayout footer = new FrameLayout(parent.getContext());
            footer.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new FooterHolder(footer);
        }
        return OnCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        if (holder instanceof FooterHolder) {
            bindFooter((FooterHolder) holder);
            return;
        }
        if (mItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getAdapterPosition();
                    if (mItemClickListener != null && pos >= 0 && pos < getCount()) {
                        mItemClickListener.onItemClick(v, pos);
                    }
                }
            });
        }
        if (mItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getAdapterPosition();
                    return mItemLongClickListener != null && pos >= 0 && pos < getCount()
                            && mItemLongClickListener.onItemClick(v, pos);
                }
            });
        }
        OnBindViewHolder(holder, position);
    }

    private void bindFooter(FooterHolder holder) {
        int res = footerRes();
        FrameLayout footer = (FrameLayout) holder.itemView;
        if (holder.res != res) {
            footer.removeAllViews();
            if (res != 0) {
                LayoutInflater.from(footer.getContext()).inflate(res, footer, true);
            }
            holder.res = res;
        }
        if (mStatus == STATUS_MORE && res != 0 && !mLoading) {
            mLoading = true;
            // Posted: the listener may change this adapter, which a RecyclerView refuses while
            // it lays out.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mLoading && mLoadMoreListener != null) {
                        mLoadMoreListener.onLoadMore();
                    }
                }
            });
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            // The footer spans the whole row of a grid.
            final GridLayoutManager grid = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup rows = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == TYPE_FOOTER ? grid.getSpanCount() : rows.getSpanSize(position);
                }
            });
        }
    }

    private static class FooterHolder extends BaseViewHolder<Object> {
        int res;

        FooterHolder(View itemView) {
            super(itemView);
        }
    }
}
