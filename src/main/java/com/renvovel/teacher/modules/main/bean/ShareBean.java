/*
 * Carries share content from a web page, meaning title, text, link and picture; it has getters
 * only, so the fields are filled directly, for example by a JSON parser.
 */
package com.renvovel.teacher.modules.main.bean;

/**
 * 网页通过 forwardMessage 传来的分享内容。
 */
public class ShareBean {

    private String title;
    private String content;
    private String url;
    private String img;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public String getImg() {
        return img;
    }
}
