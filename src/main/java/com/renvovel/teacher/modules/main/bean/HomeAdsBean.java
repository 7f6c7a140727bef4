/*
 * Holds one banner ad as read from the server: an id, the image path and the page url, exposed
 * through getters only.
 */
package com.renvovel.teacher.modules.main.bean;

/**
 * 首页 banner 广告：图片地址和点击后打开的网页。
 */
public class HomeAdsBean {

    private int id;
    private String image_path;
    private String url;

    public int getId() {
        return id;
    }

    public String getImage_path() {
        return image_path;
    }

    public String getUrl() {
        return url;
    }
}
