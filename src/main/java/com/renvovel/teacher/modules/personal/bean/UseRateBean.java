/*
 * Serializable entry holding a name and an integer is_conversion flag.
 */
package com.renvovel.teacher.modules.personal.bean;

import java.io.Serializable;

/**
 * 使用率
 */
public class UseRateBean implements Serializable {
    public String name;
    public int is_conversion;
}
