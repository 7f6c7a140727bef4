/*
 * Marks a sing-back question as its own BaseSingAnswer type. All its data and parcelling come from
 * that base class, and CREATOR rebuilds it as TheHighAnswer.
 */
package com.renvovel.teacher.modules.practice.beans;

import android.os.Parcel;

/**
 * A sing-back question (模唱), with the music to sing back.
 */
public class TheHighAnswer extends BaseSingAnswer {

    protected TheHighAnswer(Parcel in) {
        super(in);
    }

    public static final Creator<TheHighAnswer> CREATOR = new Creator<TheHighAnswer>() {
        @Override
        public TheHighAnswer createFromParcel(Parcel in) {
            return new TheHighAnswer(in);
        }

        @Override
        public TheHighAnswer[] newArray(int size) {
            return new TheHighAnswer[size];
        }
    };
}
