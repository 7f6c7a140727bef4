// Stand-in for xUtils 2's HttpUtils (not served): downloads a URL into a file on a background
// thread with HttpURLConnection and reports to the RequestCallBack on the main thread.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads a URL into a file on shared daemon threads via HttpURLConnection, posting each
 * callback to the main looper. With autoResume and an existing file it asks for a Range from the
 * file's length, appends only on a 206 reply and takes 416 as complete. Progress posts at most
 * every 200 ms; status 300 or more, or an IOException (code 0), ends in onFailure; cancelling
 * stops the copy and drops onSuccess and onFailure.
 */
public class HttpUtils {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "HttpUtils");
        t.setDaemon(true);
        return t;
    });

    /**
     * Downloads url into the file target. With autoResume, a partly downloaded target is continued
     * from its length (HTTP Range) when the server supports it.
     */
    public HttpHandler<File> download(final String url, final String target, final boolean autoResume,
                                      final RequestCallBack<File> callback) {
        final HttpHandler<File> handler = new HttpHandler<>();
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(callback::onStart);
        EXECUTOR.execute(() -> {
            HttpURLConnection conn = null;
            try {
                File file = new File(target);
                File dir = file.getParentFile();
                if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                    throw new IOException("cannot create " + dir);
                }
                long start = autoResume && file.isFile() ? file.length() : 0;
                conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(15000);
                if (start > 0) conn.setRequestProperty("Range", "bytes=" + start + "-");
                int code = conn.getResponseCode();
                if (code == 416 && start > 0) {
                    // The file is already complete.
                    finish(main, handler, callback, file, code);
                    return;
                }
                if (code >= 300) {
                    fail(main, handler, callback, new HttpException(code, conn.getResponseMessage(), null));
                    return;
                }
                boolean append = start > 0 && code == HttpURLConnection.HTTP_PARTIAL;
                long done = append ? start : 0;
                long length = conn.getContentLengthLong();
                final long total = length < 0 ? -1 : length + done;
                long lastReport = 0;
                try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file, append)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        if (handler.isCancelled()) return;
                        out.write(buf, 0, n);
                        done += n;
                        long now = System.currentTimeMillis();
                        if (now - lastReport >= 200) {
                            lastReport = now;
                            final long current = done;
                            main.post(() -> callback.onLoading(total, current, false));
                        }
                    }
                }
                final long current = done;
                main.post(() -> callback.onLoading(total < 0 ? current : total, current, false));
                finish(main, handler, callback, file, code);
            } catch (IOException e) {
                fail(main, handler, callback, new HttpException(0, e.toString(), e));
            } finally {
                if (conn != null) conn.disconnect();
            }
        });
        return handler;
    }

    private static void finish(Handler main, HttpHandler<File> handler, RequestCallBack<File> callback, File file, int code) {
        main.post(() -> {
            if (!handler.isCancelled()) callback.onSuccess(new ResponseInfo<>(file, code));
        });
    }

    private static void fail(Handler main, HttpHandler<File> handler, RequestCallBack<File> callback, HttpException e) {
        main.post(() -> {
            if (!handler.isCancelled()) callback.onFailure(e, e.getMessage());
        });
    }
}
