/*
 * Plain holder for one selectable option, with colour and image fields side by side; isChoose
 * starts false.
 */
package com.renvovel.teacher.modules.practice.beans;

public class MatchColorGroupOptionBean {
    public String name;
    public int color_index;
    public String color_name;
    public String type;//0为色彩，255为图片
    public String image_url;
    public int image_index;
    public boolean isChoose = false;


}
