/*
 * Marker annotation for parameters only; with SOURCE retention it is discarded at compile time and
 * has no runtime effect.
 */
package com.renvovel.teacher.common.views.selectView.model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.PARAMETER})
@Retention(RetentionPolicy.SOURCE)
 public @interface SelectMode {}
