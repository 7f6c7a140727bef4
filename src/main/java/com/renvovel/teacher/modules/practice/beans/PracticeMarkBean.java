/*
 * Holds a marking result as three strings and a koufen list of strings, all private behind getters
 * and setters, with field names that match the JSON keys shown on the class.
 */
package com.renvovel.teacher.modules.practice.beans;

import java.util.List;

/**
 * "pipei": "匹配相符",
 * "yindiao": "音调",
 * "yinliang": "音量",
 * "koufen": [
 * "11=7",
 * "11=7",
 * "9=7",
 * "14=7"
 * ]
 */
public class PracticeMarkBean {
    private String pipei;
    private String yindiao;
    private String yinliang;
    private List<String> koufen;

    public String getPipei() {
        return pipei;
    }

    public void setPipei(String pipei) {
        this.pipei = pipei;
    }

    public String getYindiao() {
        return yindiao;
    }

    public void setYindiao(String yindiao) {
        this.yindiao = yindiao;
    }

    public String getYinliang() {
        return yinliang;
    }

    public void setYinliang(String yinliang) {
        this.yinliang = yinliang;
    }

    /**
     * Returns the stored list itself, not a copy, so edits by the caller change this bean; it
     * stays null until set.
     */
    public List<String> getKoufen() {
        return koufen;
    }

    public void setKoufen(List<String> koufen) {
        this.koufen = koufen;
    }
}
