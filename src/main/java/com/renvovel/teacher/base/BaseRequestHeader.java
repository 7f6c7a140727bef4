package com.renvovel.teacher.base;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * How a request carries the login: an HTTP Basic "Authorization" header made of the stored
 * account and the MD5 of its password, the same pair the login request sends.
 */
public class BaseRequestHeader {

    public static final String AUTHORIZATION = "Authorization";

    /**
     * "Basic " followed by the Base64 of "account:pwd". For a URL the caller encodes the result.
     */
    public static String createBasicUrlValue(String account, String pwd) {
        String pair = account + ":" + pwd;
        return "Basic " + Base64.encodeToString(pair.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
    }
}
