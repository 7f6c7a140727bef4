/*
 * Pairs a grid entry's display name with an int image resource; the constructor sets both.
 */
package com.renvovel.teacher.modules.main.bean;

public class MainGridTypeBean {

    public MainGridTypeBean(String type_name, int image_res){
        this.type_name = type_name;
        this.image_res = image_res;
    }
    /**
     * type_name : 优质课例
     * image_res : R.drawable.bg_boy
     */

    public String type_name;
    public int    image_res;

}
