// Stand-in for xUtils 2 (not served): the error HttpUtils hands to RequestCallBack.onFailure.
package com.lidroid.xutils.exception;

public class HttpException extends Exception {
    private final int exceptionCode;

    /** code is the HTTP status, or 0 when no reply came. */
    public HttpException(int code, String message, Throwable cause) {
        super(message, cause);
        this.exceptionCode = code;
    }

    public int getExceptionCode() {
        return exceptionCode;
    }
}
