// Stand-in for the coreprogress library (not served): a ProgressListener whose callbacks run on the
// main thread.
package cn.edu.zafu.coreprogress.listener.impl;

import android.os.Handler;
import android.os.Looper;

import cn.edu.zafu.coreprogress.listener.ProgressListener;

public abstract class UIProgressListener implements ProgressListener {
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile Object lastTag;

    @Override
    public final void onProgress(final long currentBytes, final long contentLength, final boolean done,
                                 final Object tag) {
        lastTag = tag;
        main.post(() -> onUIProgress(currentBytes, contentLength, done, tag));
    }

    /** Reports the failure on the main thread with the tag of the last progress, if any. */
    @Override
    public final void failed() {
        final Object tag = lastTag;
        main.post(() -> onFailed(tag));
    }

    public abstract void onUIProgress(long currentBytes, long contentLength, boolean done, Object tag);

    public abstract void onFailed(Object tag);
}
