/*
 * Parcels a cooperation answer as the BaseSingAnswer fields followed by banzou_file, mid_file and
 * userwords, the same layout AccompanimentAnswer and DuoAnswer use.
 */
package com.renvovel.teacher.modules.practice.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class CooperationAnswer extends BaseSingAnswer implements Parcelable {
    public String banzou_file;  //背景音 ios用来播放的文件
    public String mid_file;  //背景音 Android用来播放文件
    public String userwords;//歌词

    /**
     * Relies on super(in) leaving the Parcel positioned right after sub_select; the three strings
     * then come back in writeToParcel's order.
     */
    protected CooperationAnswer(Parcel in) {
        super(in);
        banzou_file = in.readString();
        mid_file = in.readString();
        userwords = in.readString();
    }

    public static final Creator<CooperationAnswer> CREATOR = new Creator<CooperationAnswer>() {
        @Override
        public CooperationAnswer createFromParcel(Parcel in) {
            return new CooperationAnswer(in);
        }

        @Override
        public CooperationAnswer[] newArray(int size) {
            return new CooperationAnswer[size];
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
