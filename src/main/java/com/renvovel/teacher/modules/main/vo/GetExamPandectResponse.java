/*
 * Carries one ExamPandectBean in data, alongside the fields inherited from CallbackBaseResponse.
 */
package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.CallbackBaseResponse;
import com.renvovel.teacher.modules.main.bean.ExamPandectBean;

public class GetExamPandectResponse extends CallbackBaseResponse {
   public ExamPandectBean data;
}
