/*
 * Parses two kinds of server JSON reply with Gson into response objects. Both methods read "code".
 * readGetYzmResponse then takes "data" as a string when code is 0 and "msg" otherwise, while
 * readCheckYzmResponse reads "msg" only on a non-zero code. Neither throws: a parse or field error
 * sets code to 1 and returns the partly filled object.
 */
package com.renvovel.teacher.modules.login;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renvovel.teacher.modules.login.vo.CheckYzmResponse;
import com.renvovel.teacher.modules.login.vo.GetYzmResponse;

/**  获取验证码json解析类
 */
public class LoginJsonUtils {
    /**
     * When "code" is absent, the object keeps its default values. Example: {"code":0,"data":"x"}
     * gives code 0 and data "x". {"code":2} with no msg fails on the null element and ends with
     * code 1, as does non-object input such as [].
     */
    public static GetYzmResponse readGetYzmResponse(String res) {
        GetYzmResponse getYzmResponse = new GetYzmResponse();
        // The outer catch swallows any remaining Throwable, so a result object is returned in
        // every case.
        try {
            try {
                JsonParser jp = new JsonParser();
                JsonElement je = jp.parse(res);
                JsonObject jsonObj = je.getAsJsonObject();
                JsonElement codeJe = jsonObj.get("code");
                if (codeJe != null) {
                    getYzmResponse.code = codeJe.getAsInt();
                    if (getYzmResponse.code == 0) {
                        getYzmResponse.data = jsonObj.get("data").getAsString();
                    } else {
                        JsonElement failReasonJe = jsonObj.get("msg");
                        getYzmResponse.msg = failReasonJe.getAsString();
                    }
                }
            } catch (Exception e) {
                getYzmResponse.code = 1;
            }
        } catch (Throwable e) {
        }
        return getYzmResponse;
    }

    /**
     * A successful check carries no payload: code 0 leaves msg untouched.
     */
    public static CheckYzmResponse readCheckYzmResponse(String res) {
        CheckYzmResponse checkYzmResponse = new CheckYzmResponse();
        try {
            try {
                JsonParser jp = new JsonParser();
                JsonElement je = jp.parse(res);
                JsonObject jsonObj = je.getAsJsonObject();
                JsonElement codeJe = jsonObj.get("code");
                if (codeJe != null) {
                    checkYzmResponse.code = codeJe.getAsInt();
                    if (checkYzmResponse.code != 0) {
                        JsonElement failReasonJe = jsonObj.get("msg");
                        checkYzmResponse.msg = failReasonJe.getAsString();
                    }
                }
            } catch (Exception e) {
                checkYzmResponse.code = 1;
            }
        } catch (Throwable e) {
        }
        return checkYzmResponse;
    }
}
