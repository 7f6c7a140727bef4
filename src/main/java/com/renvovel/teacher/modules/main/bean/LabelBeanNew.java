/*
 * Describes one label as a tree node: tags holds child LabelBeanNew nodes, so labels nest to any
 * depth. The sample is a node with pid 0 and no tags.
 */
package com.renvovel.teacher.modules.main.bean;

import java.io.Serializable;
import java.util.List;

public class LabelBeanNew implements Serializable {

    /**
     * isAll : false
     * isSelected : false
     * pid : 0
     * tags : []
     * id : 98
     * name : 历史
     */

    public boolean            isAll;
    public boolean            isSelected;
    public String             pid;
    public String             id;
    public String             name;
    public List<LabelBeanNew> tags;

}
