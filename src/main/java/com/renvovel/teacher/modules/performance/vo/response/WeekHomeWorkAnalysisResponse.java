package com.renvovel.teacher.modules.performance.vo.response;

import com.renvovel.teacher.base.CallbackBaseResponse;

/**
 * A weekly homework's analysis; its Data is only named by the views' weekly callback.
 */
public class WeekHomeWorkAnalysisResponse extends CallbackBaseResponse {
    public Data data;

    public static class Data {
    }
}
