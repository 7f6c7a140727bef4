package com.renvovel.teacher.common.exception;

import java.io.IOException;

/**
 * A failed request, with a code telling why and a message a view can show:
 * -1 the request failed (including a cancelled one), -3 the reply was empty or unreadable,
 * -4 the server could not be reached in time.
 */
public class NetWorkException extends IOException {

    private final int code;

    public NetWorkException(int code) {
        super(messageOf(code));
        this.code = code;
    }

    public NetWorkException(int code, Throwable cause) {
        super(messageOf(code), cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    private static String messageOf(int code) {
        switch (code) {
            case -3:
                return "数据解析错误";
            case -4:
                return "网络连接超时，请检查网络";
            default:
                // Not toasted by BaseActivity: a cancelled request ends here too.
                return "请求错误";
        }
    }
}
