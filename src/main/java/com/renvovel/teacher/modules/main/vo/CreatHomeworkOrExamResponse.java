/*
 * Response whose data holds a homework id, a paper id and a two-level ordered map of question
 * lists. Data is Parcelable. writeToParcel writes homeworks_id, paper_id and the outer entry
 * count, then for each outer key writes the key, its inner count, and each inner key with its
 * list. The Parcel constructor reads everything back in the same order, so adding a field means
 * changing both methods at the same position.
 */
package com.renvovel.teacher.modules.main.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.renvovel.teacher.base.CallbackBaseResponse;
import com.renvovel.teacher.modules.practice.beans.PracticeBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class CreatHomeworkOrExamResponse extends CallbackBaseResponse {

    public Data data;
    public static class Data implements Parcelable {
        public String homeworks_id;
        public String paper_id;

        /**
         * Maps an outer Integer key to an inner Integer key to a list of PracticeBean. Insertion
         * order survives parcelling because entries are written and re-added in iteration order.
         */
        public LinkedHashMap<Integer,LinkedHashMap<Integer,ArrayList<PracticeBean>>> questions;

        public Data(String homeworks_id, String paper_id,LinkedHashMap<Integer,LinkedHashMap<Integer,ArrayList<PracticeBean>>> questions) {
            this.homeworks_id = homeworks_id;
            this.paper_id = paper_id;
            this.questions = questions;
        }

        /**
         * Starts with an empty map so writeToParcel can call size() on a freshly built instance.
         */
        public Data () {
            this.questions = new LinkedHashMap<>();
        }

        public final static Creator<Data> CREATOR = new Creator<Data>() {


            @SuppressWarnings({
                    "unchecked"
            })
            public Data createFromParcel(Parcel in) {
                return new Data(in);
            }

            public Data[] newArray(int size) {
                return (new Data[size]);
            }

        }
                ;

        /**
         * homeworks_id is read before paper_id, matching the write order; swapping either side
         * would swap the two values.
         */
        protected Data(Parcel in) {
            this.homeworks_id = in.readString();
            this.paper_id = in.readString();
            int key_size = in.readInt();
            // The field has no initializer and is not set before this point, so a fresh map is
            // always created.
            if (questions == null) {
                questions = new LinkedHashMap<Integer,LinkedHashMap<Integer,ArrayList<PracticeBean>>>();
            }

            for (int index = 0; index < key_size; index++) {
                Integer key = in.readInt();
                LinkedHashMap<Integer,ArrayList<PracticeBean>> value = new LinkedHashMap<>();

                int value_size = in.readInt();
                for (int pos = 0; pos < value_size; pos ++) {
                    int key2 = in.readInt();
                    // The class loader lets readArrayList rebuild the PracticeBean elements that
                    // writeList stored.
                    ArrayList<PracticeBean> value2 = in.readArrayList(PracticeBean.class.getClassLoader());
                    value.put(key2, value2);
                }

                questions.put(key, value);
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(homeworks_id);
            parcel.writeString(paper_id);
            // The outer and inner counts come before their entries because the reader loops a
            // fixed number of times.
            parcel.writeInt(questions.size());
            for (Map.Entry<Integer, LinkedHashMap<Integer,ArrayList<PracticeBean>>> practices: questions.entrySet()) {
                parcel.writeInt(practices.getKey());

                LinkedHashMap<Integer,ArrayList<PracticeBean>> value = practices.getValue();
                parcel.writeInt(value.size());
                for (Map.Entry<Integer, ArrayList<PracticeBean>> res : value.entrySet()) {
                    parcel.writeInt(res.getKey());
                    parcel.writeList(res.getValue());//list
                }

            }
        }

        /**
         * Prints homeworks_id and questions; paper_id is not included.
         */
        @Override
        public String toString() {
            return "Data{" +
                    "homeworks_id=" + homeworks_id +
                    ", questions=" + questions +
                    '}';
        }
    }

}
