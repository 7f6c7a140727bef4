/*
 * Parcels a duo answer with the same layout as CooperationAnswer: the BaseSingAnswer fields, then
 * banzou_file, mid_file and userwords.
 */
package com.renvovel.teacher.modules.practice.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class DuoAnswer extends BaseSingAnswer implements Parcelable {
    public String banzou_file;
    public String mid_file;
    public String userwords;

    /**
     * Each read here must line up with a write in writeToParcel; an extra or missing string shifts
     * everything after it.
     */
    protected DuoAnswer(Parcel in) {
        super(in);
        banzou_file = in.readString();
        mid_file = in.readString();
        userwords = in.readString();
    }

    public static final Creator<DuoAnswer> CREATOR = new Creator<DuoAnswer>() {
        @Override
        public DuoAnswer createFromParcel(Parcel in) {
            return new DuoAnswer(in);
        }

        @Override
        public DuoAnswer[] newArray(int size) {
            return new DuoAnswer[size];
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
