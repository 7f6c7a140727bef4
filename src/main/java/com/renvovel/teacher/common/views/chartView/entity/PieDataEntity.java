package com.renvovel.teacher.common.views.chartView.entity;

/**
 * One slice of an overview pie as the server sends it, e.g.
 * {"name":"2班 63.58%","color":"#42ED26","percent":"63.58"}.
 */
public class PieDataEntity {
    public String name;
    public String color;
    public String percent;
}
