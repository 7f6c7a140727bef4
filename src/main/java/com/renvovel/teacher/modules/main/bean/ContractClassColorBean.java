/*
 * Pairs a class name with a color string; the only constructor sets both.
 */
package com.renvovel.teacher.modules.main.bean;

public class ContractClassColorBean {

    public ContractClassColorBean(String name,String color){
        this.name = name;
        this.color = color;
    }

    public String name;
    public String color;
}
