/*
 * Holds an ordering question whose options list the pictures in the right order, so a picture's
 * position in options is its right place.
 */
package com.renvovel.teacher.modules.practice.beans;

import android.os.Parcel;

import java.util.List;

/**
 * An ordering question (排序题): its pictures, listed in the right order.
 */
public class PaintSortAnswer extends BaseAnswer {
    private List<OptionsBean> options;

    /**
     * Rebuilds the base fields through BaseAnswer.
     */
    protected PaintSortAnswer(Parcel in) {
        super(in);
    }

    public static final Creator<PaintSortAnswer> CREATOR = new Creator<PaintSortAnswer>() {
        @Override
        public PaintSortAnswer createFromParcel(Parcel in) {
            return new PaintSortAnswer(in);
        }

        @Override
        public PaintSortAnswer[] newArray(int size) {
            return new PaintSortAnswer[size];
        }
    };

    public List<OptionsBean> getOptions() {
        return options;
    }

    public static class OptionsBean {
        private String image;

        public String getImage() {
            return image;
        }
    }
}
