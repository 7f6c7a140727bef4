package com.renvovel.teacher.base;

import java.io.Serializable;

/**
 * Base of the vo Request classes. Their public fields are the request's parameters (see
 * BaseModel): query parameters of a GET, form fields of a POST.
 */
public class BaseRequest implements Serializable {
}
