/*
 * Turns OkHttp callbacks into calls on a TransactionListener, posting every listener call to the
 * Android main thread through a Handler bound to the main Looper. Each finished request is first
 * removed from BaseNetCenter.reqs, keyed by the request's toString(). The request tag picks the
 * listener form: a BaseActivity tag gets the untagged onSuccess/onFailure, and any other tag, null
 * included, is handed back through the tagged overloads. A body is parsed into
 * CallbackBaseResponse first, and into CallbackBaseStringResponse if that throws a JSON syntax
 * error. Errors become NetWorkException codes: -3 for an empty or unparsable body, -4 for a
 * timeout or failed connect, and -1 for other I/O errors.
 */
package com.renvovel.teacher.common.net;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonSyntaxException;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.renvovel.teacher.AppManager;
import com.renvovel.teacher.base.BaseActivity;
import com.renvovel.teacher.base.BaseApplication;
import com.renvovel.teacher.base.BaseNetCenter;
import com.renvovel.teacher.base.CallbackBaseResponse;
import com.renvovel.teacher.base.CallbackBaseStringResponse;
import com.renvovel.teacher.common.exception.NetWorkException;
import com.renvovel.teacher.utils.JsonUtils;
import com.renvovel.teacher.utils.StringUtils;
import com.zdj.utils.MyLogUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

public class TransactionOkHttpStringHandler implements Callback {

    public static final String TAG = "TransactionOkHttpStringHandler";

    /**
     * Receives every result. It is never null-checked, so the constructor argument must be
     * non-null.
     */
    TransactionListener mTransactionListener;
    /**
     * OkHttp delivers enqueued callbacks on its own worker threads. Posting through this Handler
     * lets listeners touch the UI.
     */
    private Handler mDelivery;

    /**
     * Can be built on any thread, because the Handler is bound to the main Looper explicitly
     * rather than to the current thread's Looper.
     */
    public TransactionOkHttpStringHandler(TransactionListener transactionListener) {
        this.mDelivery = new Handler(Looper.getMainLooper());
        this.mTransactionListener = transactionListener;

    }


    void sendResponse(final String responseString) {
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                // Logs before any check, so empty bodies are logged too.
                MyLogUtil.json(TAG, responseString);


                try {
                    try {
                        // An empty body fails with -3 and carries no cause.
                        if (StringUtils.isEmpty(responseString)) {
                            mTransactionListener.onFailure(new NetWorkException(-3));
                        } else {
                            CallbackBaseResponse response =
                                    JsonUtils.deserialize(responseString, CallbackBaseResponse.class);
                            // When deserialize returns null, neither onSuccess nor onFailure is
                            // called, and the caller gets no result.
                            if (response != null) {
                                // Codes 700, 600 and 403 stop here and never reach the listener.
                                // For example, {"code":600,"msg":"m"} sets isLogOut and shows "m".
                                // Code 700 shows fixed text instead of the server message.
                                if (response.code == 700) {
                                    //登陆丢失从新登陆
                                    synchronized (BaseApplication.isLogOut) {
                                        BaseApplication.isLogOut = true;
                                        // The dialog appears only when the current activity is a
                                        // BaseActivity and AppManager.isTopActivity() holds.
                                        // Otherwise only the flag changes.
                                        if (AppManager.getAppManager().currentActivity() instanceof BaseActivity && AppManager.isTopActivity()) {
                                            AppManager.getAppManager().currentActivity().showPwChange("账号或密码错误，请重新登录");
                                        }
                                    }
                                } else if (response.code == 600) {
                                    synchronized (BaseApplication.isLogOut) {
                                        BaseApplication.isLogOut = true;
                                        if (AppManager.getAppManager().currentActivity() instanceof BaseActivity && AppManager.isTopActivity()) {
                                            AppManager.getAppManager().currentActivity().showPwChange(response.msg);
                                        }
                                    }

                                } else if (response.code == 403) {
                                    synchronized (BaseApplication.isLogOut) {
                                        BaseApplication.isLogOut = true;
                                        if (AppManager.getAppManager().currentActivity() instanceof BaseActivity && AppManager.isTopActivity()) {
                                            AppManager.getAppManager().currentActivity().showPwChange(response.msg);
                                        }
                                    }
                                } else {
                                    // Every other code, including error codes, arrives as success
                                    // with the raw string, so the listener must read the code
                                    // itself.
                                    mTransactionListener.onSuccess(responseString);
                                }
                            }
                        }
                    } catch (JsonSyntaxException e) {
                        // Reached when the numeric-code parse throws, for example on a body whose
                        // code is text rather than a number. Only the exact code "success" counts
                        // as success.
                        CallbackBaseStringResponse response = JsonUtils.deserialize(responseString, CallbackBaseStringResponse.class);
                        if (response != null && response.code.equals("success")) {
                            mTransactionListener.onSuccess(responseString);
                        } else {
                            mTransactionListener.onFailure(new NetWorkException(-3, e));
                        }
                    }
                } catch (JsonSyntaxException e) {
                    // Catches a syntax error thrown by the second parse inside the inner catch.
                    // The cause wrapped here is that second exception, not the first.
                    mTransactionListener.onFailure(new NetWorkException(-3, e));
                }

            }
        });


    }

    /**
     * Tagged twin of the method above. It passes the tag to every listener call, guards the second
     * parse inline, and sends its -3 failures without a cause.
     */
    void sendResponse(final String responseString, final Object tag) {
        mDelivery.post(new Runnable() {
            @Override
            public void run() {

                // Logs with the tag appended, so tagged responses can be matched to their request
                // in the log.
                MyLogUtil.d(TAG, "run: " + "\n" + responseString + "\ntag=" + tag);

                try {
                    if (StringUtils.isEmpty(responseString)) {
                        mTransactionListener.onFailure(new NetWorkException(-3), tag);
                    } else {
                        CallbackBaseResponse response =
                                JsonUtils.deserialize(responseString, CallbackBaseResponse.class);
                        // As in the untagged path, a null result produces no listener call at all.
                        if (response != null) {
                            if (response.code == 700) {
                                //登陆丢失从新登陆
                                synchronized (BaseApplication.isLogOut) {
                                    BaseApplication.isLogOut = true;
                                    if (AppManager.getAppManager().currentActivity() instanceof BaseActivity && AppManager.isTopActivity()) {
                                        AppManager.getAppManager().currentActivity().showPwChange("账号或密码错误，请重新登录");
                                    }
                                }
                            } else if (response.code == 600) {
                                synchronized (BaseApplication.isLogOut) {
                                    BaseApplication.isLogOut = true;
                                    if (AppManager.getAppManager().currentActivity() instanceof BaseActivity && AppManager.isTopActivity()) {
                                        AppManager.getAppManager().currentActivity().showPwChange(response.msg);
                                    }
                                }

                            } else if (response.code == 403) {
                                synchronized (BaseApplication.isLogOut) {
                                    BaseApplication.isLogOut = true;
                                    if (AppManager.getAppManager().currentActivity() instanceof BaseActivity && AppManager.isTopActivity()) {
                                        AppManager.getAppManager().currentActivity().showPwChange(response.msg);
                                    }
                                }
                            } else {
                                // Non-logout codes go through as success with the tag, and the
                                // listener decides what the code means.
                                mTransactionListener.onSuccess(responseString, tag);
                            }
                        }
                    }
                } catch (JsonSyntaxException e) {
                    // Second attempt with a string code, as in the untagged version. A body that
                    // fails this parse too is reported as a failure.
                    CallbackBaseStringResponse response;
                    try {
                        // A failure of this parse leaves response null, which the next check
                        // treats like a non-success code.
                        response = JsonUtils.deserialize(responseString, CallbackBaseStringResponse.class);
                    } catch (JsonSyntaxException e2) {
                        response = null;
                    }
                    if (response != null && response.code.equals("success")) {
                        mTransactionListener.onSuccess(responseString, tag);
                    } else {
                        mTransactionListener.onFailure(new NetWorkException(-3), tag);
                    }
                }

            }
        });

    }

    /**
     * OkHttp calls this on its worker thread. The entry is removed and logged there, and the
     * listener is notified later on the main thread.
     */
    @Override
    public void onFailure(final Request request, final IOException e) {
        // If the exception has no message, "null" is logged in its place.
        MyLogUtil.e(TAG, e.getLocalizedMessage() + "\n" + request.toString());
        // Runs before the post, so the request leaves reqs even if the main thread is busy.
        removeCurrentUrlReuest(request.toString());

        mDelivery.post(new Runnable() {
            @Override
            public void run() {

                // A null tag fails instanceof and falls through to the tagged branch, which passes
                // null as the tag.
                if (request.tag() instanceof BaseActivity) {
                    // A NetWorkException already carries its own code, so it is passed on
                    // unchanged instead of being remapped.
                    if (e instanceof NetWorkException) {
                        mTransactionListener.onFailure((NetWorkException) e);
                    } else {
                        Throwable throwable = e.getCause();
                        // A timeout cause or a "failed to connect to" message (OkHttp writes
                        // "Failed to connect to", so case is ignored) map to -4. Every other I/O
                        // error maps to -1.
                        if (throwable != null && throwable instanceof SocketTimeoutException) {
                            mTransactionListener.onFailure(new NetWorkException(-4, e));
                        } else if (e.getLocalizedMessage() != null && (e.getLocalizedMessage().toLowerCase().contains("failed to connect to"))) {
                            mTransactionListener.onFailure(new NetWorkException(-4, e));
                        } else {
                            mTransactionListener.onFailure(new NetWorkException(-1, e));
                        }
                    }
                } else {
                    // Same mapping as the branch above, with the request tag passed back to the
                    // listener.
                    if (e instanceof NetWorkException) {
                        mTransactionListener.onFailure((NetWorkException) e, request.tag());
                    } else {
                        Throwable throwable = e.getCause();
                        if (throwable != null && throwable instanceof SocketTimeoutException) {
                            mTransactionListener.onFailure(new NetWorkException(-4, e), request.tag());
                        } else if (e.getLocalizedMessage() != null && (e.getLocalizedMessage().toLowerCase().contains("failed to connect to"))) {
                            mTransactionListener.onFailure(new NetWorkException(-4, e), request.tag());
                        } else {
                            mTransactionListener.onFailure(new NetWorkException(-1, e), request.tag());
                        }
                    }
                }
            }
        });
    }

    /**
     * OkHttp calls this for any HTTP status, and the status is not checked here. An error-status
     * body goes through the same parsing as a normal one.
     */
    @Override
    public void onResponse(final Response response) throws IOException {
        // Removal comes first, so the entry is gone even if reading the body fails. The onFailure
        // called below then removes the same key again.
        removeCurrentUrlReuest(response.request().toString());

        // The body is read here, off the main thread, because string() blocks on I/O and can be
        // read only once. The posted Runnable gets only the finished String. A body that fails to
        // read is reported as a failure.
        String responseString;
        try {
            responseString = response.body().string();
        } catch (IOException e) {
            onFailure(response.request(), e);
            return;
        }

        // The tag type decides which overload runs. The BaseActivity tag itself is not passed to
        // the listener.
        if (response.request().tag() instanceof BaseActivity) {
            sendResponse(responseString);
        } else {
            sendResponse(responseString, response.request().tag());
        }
    }

    private void removeCurrentUrlReuest(String object) {
        // Removal uses request.toString(), so an entry is removed only if it was stored under an
        // equal string.
        BaseNetCenter.reqs.remove(object);
    }
}
