/*
 * Names one group of MatchColorGroupOptionBean entries and gives it an index.
 */
package com.renvovel.teacher.modules.practice.beans;

import java.util.List;

public class MatchColorGroupBean {
    public int index;
    public String group_name;
    public List<MatchColorGroupOptionBean> optionBeanList;

}
