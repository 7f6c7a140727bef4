/*
 * Serializable per-room record holding an id, grade, name, and usage and conversion rates as
 * strings.
 */
package com.renvovel.teacher.modules.personal.bean;

import java.io.Serializable;

public class StudentBindBean implements Serializable {
    public int room_id;
    public String grade;
    public String use_rate;
    public String conversion_rate;
    public String name;
}
