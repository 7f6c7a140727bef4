package com.renvovel.teacher.base;

import java.io.Serializable;

/**
 * The frame of every server reply: code 0 means success, msg explains any other code. The vo
 * Response classes add their data.
 */
public class CallbackBaseResponse implements Serializable {
    public int code;
    public String msg;
}
