package com.renvovel.teacher.common.net;

import com.renvovel.teacher.base.BaseApplication;
import com.renvovel.teacher.base.BaseNetCenter;
import com.renvovel.teacher.base.BaseRequestHeader;
import com.renvovel.teacher.utils.MD5;
import com.renvovel.teacher.utils.SharedPreferencesUtils;
import com.renvovel.teacher.utils.StringUtils;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Sends the app's requests with one OkHttp client. Each request carries the login headers and a
 * tag (the calling activity, when there is one) by which clearRequestQueue cancels it; its reply
 * goes through a TransactionOkHttpStringHandler to the listener.
 */
public class OkHttpNetCenter extends BaseNetCenter {

    private static OkHttpNetCenter instance;

    private final OkHttpClient mClient = new OkHttpClient();
    /**
     * Built from the stored login on first use; removeAllHeaders makes the next request rebuild
     * them, so a new login is sent from then on.
     */
    private final Map<String, String> mHeaders = new LinkedHashMap<>();

    private OkHttpNetCenter() {
    }

    public static synchronized OkHttpNetCenter getInstance() {
        if (instance == null) {
            instance = new OkHttpNetCenter();
        }
        return instance;
    }

    /**
     * GET with the parameters in the query string.
     */
    public void get(String url, Map<String, String> params, Object tag, TransactionListener listener) {
        HttpUrl.Builder urlBuilder = HttpUrl.parse(url).newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            urlBuilder.addQueryParameter(param.getKey(), param.getValue());
        }
        enqueue(new Request.Builder().url(urlBuilder.build()), tag, new TransactionOkHttpStringHandler(listener));
    }

    /**
     * POST with the parameters as an url-encoded form.
     */
    public void post(String url, Map<String, String> params, Object tag, TransactionListener listener) {
        FormEncodingBuilder form = new FormEncodingBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            form.add(param.getKey(), param.getValue());
        }
        enqueue(new Request.Builder().url(url).post(form.build()), tag, new TransactionOkHttpStringHandler(listener));
    }

    /**
     * Adds the login headers and the tag, records the request as pending and sends it.
     */
    public void enqueue(Request.Builder builder, Object tag, Callback callback) {
        for (Map.Entry<String, String> header : getHeaders().entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        Request request = builder.tag(tag).build();
        reqs.add(request.toString());
        mClient.newCall(request).enqueue(callback);
    }

    /**
     * Cancels every pending request tagged with tag; their listeners get a failure.
     */
    public void clearRequestQueue(Object tag) {
        mClient.cancel(tag);
    }

    public synchronized void removeAllHeaders() {
        mHeaders.clear();
    }

    private synchronized Map<String, String> getHeaders() {
        if (mHeaders.isEmpty()) {
            BaseApplication app = BaseApplication.getInstance();
            String account = (String) SharedPreferencesUtils.getParam(app, "account", "");
            String password = (String) SharedPreferencesUtils.getParam(app, "password", "");
            if (!StringUtils.isEmpty(account)) {
                mHeaders.put(BaseRequestHeader.AUTHORIZATION,
                        BaseRequestHeader.createBasicUrlValue(account, MD5.getMD5Code(password)));
            }
        }
        return new LinkedHashMap<>(mHeaders);
    }
}
