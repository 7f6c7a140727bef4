package com.renvovel.teacher.modules.practice.beans;

import android.os.Parcel;

/**
 * A passage to listen to or clap (片段), with its background music.
 */
public class SnippetAnswer extends BaseSingAnswer {

    protected SnippetAnswer(Parcel in) {
        super(in);
    }

    public static final Creator<SnippetAnswer> CREATOR = new Creator<SnippetAnswer>() {
        @Override
        public SnippetAnswer createFromParcel(Parcel in) {
            return new SnippetAnswer(in);
        }

        @Override
        public SnippetAnswer[] newArray(int size) {
            return new SnippetAnswer[size];
        }
    };
}
