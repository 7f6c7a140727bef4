package com.renvovel.teacher.modules.performance.vo.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.renvovel.teacher.base.CallbackBaseResponse;
import com.renvovel.teacher.modules.performance.beans.PracticeAnalysisBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The analysis of one result (a test, a homework, a practice record): score, time used, the
 * evaluation, and the answer sheet, questions grouped by stype (1 音乐, 2 美术) then question_type.
 * It travels to AnalysisActicity and to the answer-sheet dialog as a Parcelable.
 */
public class PerformanceAnalysisResponse extends CallbackBaseResponse implements Parcelable {

    public Data data = new Data();

    public PerformanceAnalysisResponse() {
    }

    protected PerformanceAnalysisResponse(Parcel in) {
        code = in.readInt();
        msg = in.readString();
        data = in.readParcelable(Data.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(msg);
        dest.writeParcelable(data, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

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

        protected Data(Parcel in) {
            analytical = in.readString();
            paper_score = in.readString();
            test_score = in.readString();
            practice_accuracy = in.readString();
            used_time = in.readString();
            add_gold_num = in.readString();
            is_limit = in.readInt();
            is_received = in.readInt();
            int outer = in.readInt();
            questions = outer < 0 ? null : new LinkedHashMap<Integer, LinkedHashMap<Integer, ArrayList<PracticeAnalysisBean>>>();
            for (int i = 0; i < outer; i++) {
                int stype = in.readInt();
                LinkedHashMap<Integer, ArrayList<PracticeAnalysisBean>> inner = new LinkedHashMap<>();
                int count = in.readInt();
                for (int j = 0; j < count; j++) {
                    int questionType = in.readInt();
                    inner.put(questionType, in.createTypedArrayList(PracticeAnalysisBean.CREATOR));
                }
                questions.put(stype, inner);
            }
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
            dest.writeInt(questions == null ? -1 : questions.size());
            if (questions == null) {
                return;
            }
            for (Map.Entry<Integer, LinkedHashMap<Integer, ArrayList<PracticeAnalysisBean>>> e : questions.entrySet()) {
                dest.writeInt(e.getKey());
                dest.writeInt(e.getValue().size());
                for (Map.Entry<Integer, ArrayList<PracticeAnalysisBean>> g : e.getValue().entrySet()) {
                    dest.writeInt(g.getKey());
                    dest.writeTypedList(g.getValue());
                }
            }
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
