/*
 * Request carrying type and s_type for evaluation configuration info.
 */
package com.renvovel.teacher.modules.main.vo;

import com.renvovel.teacher.base.BaseRequest;

public class EvaluationConfigInfoRequest extends BaseRequest {
    public int type;
    public int s_type;
}
