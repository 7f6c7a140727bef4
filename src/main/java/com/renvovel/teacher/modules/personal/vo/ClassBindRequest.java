/*
 * Request for the class binding list; it adds no fields to BaseRequest.
 */
package com.renvovel.teacher.modules.personal.vo;

import com.renvovel.teacher.base.BaseRequest;

public class ClassBindRequest extends BaseRequest {
}
