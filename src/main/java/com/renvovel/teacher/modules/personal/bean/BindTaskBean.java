/*
 * Serializable record pairing a name with an integer done value.
 */
package com.renvovel.teacher.modules.personal.bean;

import java.io.Serializable;

public class BindTaskBean implements Serializable {
    public int done;
    public String name;
}
