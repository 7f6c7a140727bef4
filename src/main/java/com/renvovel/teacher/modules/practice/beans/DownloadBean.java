/*
 * Describes one file to fetch by url and fileName, with a type flag and optional rhythm and bpm
 * strings; no constructor sets leftOrRight, so it stays 0 until assigned.
 */
package com.renvovel.teacher.modules.practice.beans;

import com.renvovel.teacher.base.BaseBean;

public class DownloadBean extends BaseBean {
    public String url;
    public String fileName;
    public String rhythm;
    public String bpm;
    public int type;//0=bar, 1=音频
    public int leftOrRight;//是左手还是右手

    /**
     * Leaves rhythm and bpm null.
     */
    public DownloadBean(String url, String fileName, int type) {
        super();
        this.url = url;
        this.fileName = fileName;
        this.type = type;
    }

    public DownloadBean() {
        super();
    }

    public DownloadBean(String url, String fileName, String rhythm, String bpm, int type) {
        super();
        this.fileName = fileName;
        this.rhythm = rhythm;
        this.bpm = bpm;
        this.url = url;
        this.type = type;
    }
}
