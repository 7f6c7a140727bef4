package com.renvovel.teacher.base;

/**
 * A reply read for its code and msg alone.
 */
public class BaseResponse extends CallbackBaseResponse {
}
