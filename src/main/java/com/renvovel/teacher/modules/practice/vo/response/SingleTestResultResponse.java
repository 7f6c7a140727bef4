package com.renvovel.teacher.modules.practice.vo.response;

import com.renvovel.teacher.base.CallbackBaseResponse;

/**
 * The result of one answered question (URLs.SINGLETESTRESULT); SubmitEvent carries its Data to the
 * question pages, which only read that a result came.
 */
public class SingleTestResultResponse extends CallbackBaseResponse {
    public Data data;

    public static class Data {
    }
}
