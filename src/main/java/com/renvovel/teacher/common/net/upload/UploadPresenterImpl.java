/*
 * Uploads a file as a multipart form post and reports its progress. upload wraps the file body in
 * ProgressRequestBody and hands the request to OkHttpNetCenter's queue. OkHttp then writes the
 * body through a counting sink, which sends each running byte count to the caller's
 * ProgressListener. The JSON reply comes back through TransactionOkHttpStringHandler and is turned
 * into an UploadPhotoResponse. That same listener also gets failed(), so one listener object
 * follows an upload from the first byte to its outcome.
 */
package com.renvovel.teacher.common.net.upload;

import com.renvovel.teacher.base.BaseActivity;
import com.renvovel.teacher.base.BasePresenter;
import com.renvovel.teacher.common.exception.NetWorkException;
import com.renvovel.teacher.common.net.OkHttpNetCenter;
import com.renvovel.teacher.common.net.TransactionListener;
import com.renvovel.teacher.common.net.TransactionOkHttpStringHandler;
import com.renvovel.teacher.common.net.URLs;
import com.renvovel.teacher.interfaces.IUploadPresenter;
import com.renvovel.teacher.interfaces.IUploadView;
import com.renvovel.teacher.utils.JsonUtils;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.File;
import java.io.IOException;

import cn.edu.zafu.coreprogress.listener.ProgressListener;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Uploads one file as the multipart field "file" to URLs.UPLOAD. A reply with code 0 goes to the
 * view's uploadCallback; any other reply or error to the listener's failed(). The progress
 * dialog is left to the view.
 */
public class UploadPresenterImpl extends BasePresenter<IUploadView> implements IUploadPresenter {

    public UploadPresenterImpl(IUploadView view) {
        super(view);
    }

    @Override
    public void initModel() {
    }

    @Override
    public void upload(final File file, final ProgressListener listener) {
        // The whole file is the part's content; only the part header carries its name.
        RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        // Only the file part is wrapped, so progress counts the file's bytes and not the multipart
        // boundaries and headers.
        RequestBody body = new MultipartBuilder().type(MultipartBuilder.FORM)
                .addFormDataPart("file", file.getName(), new ProgressRequestBody(fileBody, listener, file))
                .build();
        // The view itself becomes the request's tag only when it is a BaseActivity; any other view
        // enqueues with a null tag.
        Object tag = mView instanceof BaseActivity ? mView : null;
        OkHttpNetCenter.getInstance().enqueue(new Request.Builder().url(URLs.UPLOAD).post(body), tag,
                new TransactionOkHttpStringHandler(new TransactionListener() {
                    @Override
                    public void onSuccess(String data) {
                        UploadPhotoResponse response = JsonUtils.deserialize(data, UploadPhotoResponse.class);
                        // A reply that doesn't deserialize to an object counts as a failure, and
                        // so does any nonzero code. The listener then hears failed() just as it
                        // would for a network error.
                        if (response != null && response.code == 0) {
                            mView.uploadCallback(response);
                        } else {
                            listener.failed();
                        }
                    }

                    @Override
                    public void onFailure(NetWorkException exception) {
                        listener.failed();
                    }
                }));
    }

    /**
     * Reports the bytes written so far to the listener, on the network thread.
     */
    private static class ProgressRequestBody extends RequestBody {
        /**
         * The file body; it supplies the type and length and does the real writing.
         */
        private final RequestBody mBody;
        private final ProgressListener mListener;
        /**
         * The File passed in by upload; it is handed back with every progress report.
         */
        private final Object mTag;

        ProgressRequestBody(RequestBody body, ProgressListener listener, Object tag) {
            mBody = body;
            mListener = listener;
            mTag = tag;
        }

        @Override
        public MediaType contentType() {
            return mBody.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return mBody.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // The length is read once, before writing starts. Example: for a 10000-byte file
            // written as 8192 then 1808 bytes, the listener gets (8192, 10000, false) and then
            // (10000, 10000, true).
            final long total = contentLength();
            // Okio.buffer puts a buffer in front of the forwarding sink, so bytes are counted only
            // when that buffer passes them on.
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long written = 0;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    // The count is raised only after the underlying sink has taken the bytes, so
                    // progress never runs ahead of what was written.
                    super.write(source, byteCount);
                    written += byteCount;
                    mListener.onProgress(written, total, written == total, mTag);
                }
            });
            mBody.writeTo(counting);
            // Without this flush the last buffered bytes would neither reach the real sink nor be
            // counted, and the final report would be missing.
            counting.flush();
        }
    }
}
