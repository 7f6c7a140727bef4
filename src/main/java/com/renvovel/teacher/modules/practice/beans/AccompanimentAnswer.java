/*
 * Carries an accompaniment answer between Android components as a Parcelable: the BaseSingAnswer
 * fields go first, then banzou_file, mid_file and userwords as three strings.
 */
package com.renvovel.teacher.modules.practice.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class AccompanimentAnswer extends BaseSingAnswer implements Parcelable {
    public String banzou_file;
    public String mid_file;
    public String userwords;

    /**
     * Reads the three strings after super(in) has consumed every parent field, in the same order
     * writeToParcel writes them.
     */
    protected AccompanimentAnswer(Parcel in) {
        super(in);
        banzou_file = in.readString();
        mid_file = in.readString();
        userwords = in.readString();
    }

    public static final Creator<AccompanimentAnswer> CREATOR = new Creator<AccompanimentAnswer>() {
        @Override
        public AccompanimentAnswer createFromParcel(Parcel in) {
            return new AccompanimentAnswer(in);
        }

        @Override
        public AccompanimentAnswer[] newArray(int size) {
            return new AccompanimentAnswer[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(banzou_file);
        dest.writeString(mid_file);
        dest.writeString(userwords);
    }
}
