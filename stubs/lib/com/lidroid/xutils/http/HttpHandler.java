// Stand-in for xUtils 2 (not served): the handle of a running HttpUtils request.
package com.lidroid.xutils.http;

public class HttpHandler<T> {
    private volatile boolean cancelled;

    /** Stops the transfer; no callback follows. */
    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
