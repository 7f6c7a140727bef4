/*
 * Carries a loaded question set whose questions sit in two nested maps, from stype to
 * question_type to a list of PracticeBean. writeQuestions and readQuestions flatten and rebuild
 * that nesting in a Parcel, so Data can be handed to the viewer as a Parcelable. LinkedHashMap
 * keeps the groups in the order they were written.
 */
package com.renvovel.teacher.modules.practice.vo.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.renvovel.teacher.base.CallbackBaseResponse;
import com.renvovel.teacher.modules.practice.beans.PracticeBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A set of questions (a practice, test or homework) grouped by stype (1 音乐, 2 美术) then
 * question_type; the question viewer gets its Data as a Parcelable.
 */
public class LoadPracticesResponse extends CallbackBaseResponse {
    public Data data;

    /** Writes questions grouped by stype then question_type (-1 for none), as readQuestions reads them. */
    public static <T extends Parcelable> void writeQuestions(Parcel dest, Map<Integer, LinkedHashMap<Integer, ArrayList<T>>> questions) {
        // The count doubles as a null marker. A null map writes -1 and reads back as null, while
        // an empty map writes 0 and reads back as an empty map.
        dest.writeInt(questions == null ? -1 : questions.size());
        if (questions == null) {
            return;
        }
        // For each stype the layout is its key, its number of question types, then each type's key
        // followed by its typed list. For {1: {3: [a, b]}} the ints are 1, 1, 1, 3, followed by
        // the list of two items.
        for (Map.Entry<Integer, LinkedHashMap<Integer, ArrayList<T>>> e : questions.entrySet()) {
            dest.writeInt(e.getKey());
            dest.writeInt(e.getValue().size());
            for (Map.Entry<Integer, ArrayList<T>> g : e.getValue().entrySet()) {
                dest.writeInt(g.getKey());
                dest.writeTypedList(g.getValue());
            }
        }
    }

    public static <T> LinkedHashMap<Integer, LinkedHashMap<Integer, ArrayList<T>>> readQuestions(Parcel in, Parcelable.Creator<T> creator) {
        int outer = in.readInt();
        if (outer < 0) {
            return null;
        }
        LinkedHashMap<Integer, LinkedHashMap<Integer, ArrayList<T>>> questions = new LinkedHashMap<>();
        for (int i = 0; i < outer; i++) {
            int stype = in.readInt();
            LinkedHashMap<Integer, ArrayList<T>> inner = new LinkedHashMap<>();
            int count = in.readInt();
            // Each group's list is built by the creator passed in, which must match the type that
            // was written.
            for (int j = 0; j < count; j++) {
                int questionType = in.readInt();
                inner.put(questionType, in.createTypedArrayList(creator));
            }
            // Groups are put back in the order they were read, which is the write order, and
            // LinkedHashMap keeps it.
            questions.put(stype, inner);
        }
        return questions;
    }

    public static class Data implements Parcelable {
        public String practice_id;
        public LinkedHashMap<Integer, LinkedHashMap<Integer, ArrayList<PracticeBean>>> questions;

        public Data() {
        }

        protected Data(Parcel in) {
            // Same field order as writeToParcel: practice_id, then the question map.
            practice_id = in.readString();
            questions = readQuestions(in, PracticeBean.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(practice_id);
            writeQuestions(dest, questions);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Data> CREATOR = new Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel in) {
                return new Data(in);
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };
    }
}
