/*
 * A question record that can be passed between Android components in a Parcel. writeToParcel
 * writes the fields and the Parcel constructor reads them back in the same order. The platform
 * uses CREATOR to rebuild single objects and arrays.
 */
package com.renvovel.teacher.modules.performance.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One question on an answer sheet (答题卡): which question it is and how it was answered.
 * answer: "1" right, "2" wrong, "0" not answered.
 */
public class PracticeAnalysisBean implements Parcelable {
    public int id;
    public String qid;
    public String practice_id;
    public int stype;//1 音乐 2 美术
    public String question_type;
    public String answer;
    public String accuracy;
    public String used_time;
    public String set_score;//每题分值

    public PracticeAnalysisBean() {
    }

    /**
     * Must read the fields in exactly the order writeToParcel writes them. A field added to one
     * side must be added to the other at the same place.
     */
    protected PracticeAnalysisBean(Parcel in) {
        id = in.readInt();
        qid = in.readString();
        practice_id = in.readString();
        stype = in.readInt();
        question_type = in.readString();
        answer = in.readString();
        accuracy = in.readString();
        used_time = in.readString();
        set_score = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(qid);
        dest.writeString(practice_id);
        dest.writeInt(stype);
        dest.writeString(question_type);
        dest.writeString(answer);
        dest.writeString(accuracy);
        dest.writeString(used_time);
        dest.writeString(set_score);
    }

    @Override
    public int describeContents() {
        // 0 means the object holds no file descriptors.
        return 0;
    }

    public static final Creator<PracticeAnalysisBean> CREATOR = new Creator<PracticeAnalysisBean>() {
        @Override
        public PracticeAnalysisBean createFromParcel(Parcel in) {
            return new PracticeAnalysisBean(in);
        }

        @Override
        public PracticeAnalysisBean[] newArray(int size) {
            return new PracticeAnalysisBean[size];
        }
    };
}
