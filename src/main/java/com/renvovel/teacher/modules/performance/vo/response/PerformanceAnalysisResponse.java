/*
 * Carries one result's analysis and writes itself and its nested Data to a Parcel so it can travel
 * between screens. Both classes write fields in one fixed order and read them back in that same
 * order. The nested questions map goes through LoadPracticesResponse's paired helpers.
 */
package com.renvovel.teacher.modules.performance.vo.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.renvovel.teacher.base.CallbackBaseResponse;
import com.renvovel.teacher.modules.performance.beans.PracticeAnalysisBean;
import com.renvovel.teacher.modules.practice.vo.response.LoadPracticesResponse;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * The analysis of one result (a test, a homework, a practice record): score, time used, the
 * evaluation, and the answer sheet, questions grouped by stype (1 音乐, 2 美术) then question_type.
 * It travels to AnalysisActicity and to the answer-sheet dialog as a Parcelable.
 */
public class PerformanceAnalysisResponse extends CallbackBaseResponse implements Parcelable {

    /**
     * Starts non-null, so a reply without data still gives an empty map rather than a null one.
     */
    public Data data = new Data();

    public PerformanceAnalysisResponse() {
    }

    /**
     * Reads code, msg, then data, the order writeToParcel writes them; changing one side alone
     * shifts every later field.
     */
    protected PerformanceAnalysisResponse(Parcel in) {
        code = in.readInt();
        msg = in.readString();
        data = in.readParcelable(Data.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(msg);
        // Passing flags on lets Data apply the same write options.
        dest.writeParcelable(data, flags);
    }

    @Override
    public int describeContents() {
        // Zero: no file descriptors are carried.
        return 0;
    }

    /**
     * Parcelable needs this CREATOR to rebuild instances and arrays on the receiving side.
     */
    public static final Creator<PerformanceAnalysisResponse> CREATOR = new Creator<PerformanceAnalysisResponse>() {
        @Override
        public PerformanceAnalysisResponse createFromParcel(Parcel in) {
            return new PerformanceAnalysisResponse(in);
        }

        @Override
        public PerformanceAnalysisResponse[] newArray(int size) {
            return new PerformanceAnalysisResponse[size];
        }
    };

    public static class Data implements Parcelable {
        public String analytical;//评价，一行一条
        public String paper_score;//试卷总分
        public String test_score;//得分
        public String practice_accuracy;//正确率
        public String used_time;//用时（秒）
        public String add_gold_num;//奖励
        public int is_limit;
        public int is_received;
        public LinkedHashMap<Integer, LinkedHashMap<Integer, ArrayList<PracticeAnalysisBean>>> questions = new LinkedHashMap<>();

        public Data() {
        }

        /**
         * The six strings come first, then the two ints, then questions, mirroring writeToParcel
         * below.
         */
        protected Data(Parcel in) {
            analytical = in.readString();
            paper_score = in.readString();
            test_score = in.readString();
            practice_accuracy = in.readString();
            used_time = in.readString();
            add_gold_num = in.readString();
            is_limit = in.readInt();
            is_received = in.readInt();
            // The nested subject/type/question map has its own encoding in LoadPracticesResponse,
            // so reading must use the matching readQuestions with the bean's CREATOR.
            questions = LoadPracticesResponse.readQuestions(in, PracticeAnalysisBean.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(analytical);
            dest.writeString(paper_score);
            dest.writeString(test_score);
            dest.writeString(practice_accuracy);
            dest.writeString(used_time);
            dest.writeString(add_gold_num);
            dest.writeInt(is_limit);
            dest.writeInt(is_received);
            // Must stay last and pair with readQuestions above.
            LoadPracticesResponse.writeQuestions(dest, questions);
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
