/*
 * Holds a fill-colour question as received: the picture address, one layer per area with its
 * offered colours, and the right choices. It is Parcelable through BaseAnswer, writing its own
 * fields after the base fields so that CREATOR can rebuild it.
 */
package com.renvovel.teacher.modules.practice.beans;

import android.os.Parcel;

import java.util.List;

/**
 * A fill-colour question (填色题): the picture, one layer per area to paint with the colours offered
 * for it, and correct: for each area, the index of its right colour.
 */
public class PaintFillColorAnswer extends BaseAnswer {
    private String art_color_pic;
    private List<OptionsBean> options;
    private List<String> correct;

    /**
     * Fields are read in the order writeToParcel writes them, after the base fields:
     * art_color_pic, then correct. Changing one side without the other shifts every later read.
     */
    protected PaintFillColorAnswer(Parcel in) {
        super(in);
        art_color_pic = in.readString();
        // correct holds strings, so a caller comparing it with a chosen colour's position must
        // parse or format one side first.
        correct = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(art_color_pic);
        dest.writeStringList(correct);
    }

    /**
     * Parcel uses CREATOR to rebuild the object, and arrays of it, from parcelled data.
     */
    public static final Creator<PaintFillColorAnswer> CREATOR = new Creator<PaintFillColorAnswer>() {
        @Override
        public PaintFillColorAnswer createFromParcel(Parcel in) {
            return new PaintFillColorAnswer(in);
        }

        @Override
        public PaintFillColorAnswer[] newArray(int size) {
            return new PaintFillColorAnswer[size];
        }
    };

    public String getArt_color_pic() {
        return art_color_pic;
    }

    public List<OptionsBean> getOptions() {
        return options;
    }

    public List<String> getCorrect() {
        return correct;
    }

    public static class OptionsBean {
        private String url;//该区域的图层
        private List<ColorsBean> colors;

        public String getUrl() {
            return url;
        }

        public List<ColorsBean> getColors() {
            return colors;
        }
    }

    public static class ColorsBean {
        private String rgb;//不带 # 的颜色，如 FF0000

        public String getRgb() {
            return rgb;
        }
    }
}
