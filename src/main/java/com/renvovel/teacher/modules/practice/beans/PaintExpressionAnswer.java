/*
 * Adds a single art_pic string to the BaseAnswer pair and parcels it after that pair, so reading
 * back gives wx_music_pic, jp_music_pic, then art_pic.
 */
package com.renvovel.teacher.modules.practice.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class PaintExpressionAnswer extends BaseAnswer implements Parcelable {
    public String art_pic;

    /**
     * super(in) must run first because BaseAnswer wrote its two strings before art_pic.
     */
    protected PaintExpressionAnswer(Parcel in) {
        super(in);
        art_pic = in.readString();
    }

    public static final Creator<PaintExpressionAnswer> CREATOR = new Creator<PaintExpressionAnswer>() {
        @Override
        public PaintExpressionAnswer createFromParcel(Parcel in) {
            return new PaintExpressionAnswer(in);
        }

        @Override
        public PaintExpressionAnswer[] newArray(int size) {
            return new PaintExpressionAnswer[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(art_pic);
    }
}
