/*
 * Holds a correct list and nested option lists; its Parcel constructor restores only the inherited
 * BaseAnswer pair, leaving correct and options null.
 */
package com.renvovel.teacher.modules.practice.beans;

import android.os.Parcel;

import java.util.List;

public class LigatureAnswer extends BaseAnswer {
    public List<String> correct;
    public List<List<OptionsBean>> options;

    protected LigatureAnswer(Parcel in) {
        super(in);
    }

    public static class OptionsBean {
        public String text;
        public String image;
        public String audio;
        public String video;
        public int progerss;
    }
}
