package com.renvovel.teacher.base;

/**
 * A reply whose code is a word ("success") rather than a number.
 */
public class CallbackBaseStringResponse {
    public String code;
    public String msg;
}
