/*
 * Serializable record holding a count, a days label and a utilization rate string.
 */
package com.renvovel.teacher.modules.personal.bean;

import java.io.Serializable;

public class StudentUseBean implements Serializable {
    public int num;
    public String days;
    public String utilization_rate;
}
