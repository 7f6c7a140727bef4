/*
 * Streams a URL's body into the given file name under G.APP_MUSIC, then tells the view on the main
 * thread. The request goes through OkHttpNetCenter.enqueue, so it carries the login headers and is
 * recorded in BaseNetCenter.reqs, and a BaseActivity view can cancel it by tag. Each callback
 * removes that record first. Progress and failure reach the listener on the network thread.
 */
package com.renvovel.teacher.common.net.download;

import android.os.Handler;
import android.os.Looper;

import com.renvovel.teacher.base.BaseActivity;
import com.renvovel.teacher.base.BaseNetCenter;
import com.renvovel.teacher.base.BasePresenter;
import com.renvovel.teacher.common.constants.G;
import com.renvovel.teacher.common.net.OkHttpNetCenter;
import com.renvovel.teacher.interfaces.IDownloadPersenter;
import com.renvovel.teacher.interfaces.IDownloadView;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import cn.edu.zafu.coreprogress.listener.ProgressListener;

/**
 * Downloads a file into G.APP_MUSIC (where BaseActivity.installProcess looks for the APK). The
 * listener gets the progress (tagged with the file name) and any failure from the network thread;
 * a UIProgressListener moves them to the main thread.
 */
public class DownloadPresenterImpl extends BasePresenter<IDownloadView> implements IDownloadPersenter {

    private final Handler mDelivery = new Handler(Looper.getMainLooper());

    public DownloadPresenterImpl(IDownloadView view) {
        super(view);
    }

    @Override
    public void initModel() {
    }

    @Override
    public void download(String url, final String fileName, final ProgressListener listener) {
        // Only an activity view tags the request, so clearRequestQueue on that activity cancels
        // the download; any other view leaves it untagged.
        Object tag = mView instanceof BaseActivity ? mView : null;
        OkHttpNetCenter.getInstance().enqueue(new Request.Builder().url(url), tag, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                BaseNetCenter.reqs.remove(request.toString());
                listener.failed();
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // Removed before any other step, so every ending, successful or not, clears the
                // pending record.
                BaseNetCenter.reqs.remove(response.request().toString());
                if (!response.isSuccessful()) {
                    response.body().close();
                    listener.failed();
                    return;
                }
                File dir = new File(G.APP_MUSIC);
                dir.mkdirs();
                // OkHttp gives -1 when the length is unknown, and onProgress receives it
                // unchanged.
                long total = response.body().contentLength();
                long done = 0;
                InputStream in = response.body().byteStream();
                OutputStream out;
                try {
                    out = new FileOutputStream(new File(dir, fileName));
                } catch (IOException e) {
                    response.body().close();
                    listener.failed();
                    return;
                }
                try {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        // Reported after each chunk with done false; if every read fills the
                        // buffer, a 20000-byte body reports 8192, 16384 and 20000, then once more
                        // with done true below.
                        listener.onProgress(done, total, false, fileName);
                    }
                } catch (IOException e) {
                    listener.failed();
                    return;
                } finally {
                    out.close();
                    in.close();
                }
                listener.onProgress(done, total, true, fileName);
                // Reached only when the whole body was written, after the final progress call.
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        mView.downlaodCallback();
                    }
                });
            }
        });
    }
}
