/*
 * Carries a drag-line painting answer: the art_pic data, an errorvalue flag, a bpm string and a
 * list of CorrectBean entries, each holding a points string and a move flag. Both classes are
 * Parcelable. The outer writeToParcel hands the list to Parcel.writeTypedList, which calls each
 * CorrectBean's own writeToParcel, and reading rebuilds each element through CorrectBean.CREATOR.
 * getCorrect returns the stored list itself, so changes made through it reach this object and what
 * it parcels.
 */
package com.renvovel.teacher.modules.practice.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Parcel layout is the BaseAnswer pair followed by art_pic, errorvalue, bpm and correct, in that order.
 */
public class PaintDragLineAnswer extends BaseAnswer implements Parcelable {
    private String art_pic; //画线JSON数据  必传
    private String errorvalue;  //用于设置出边界后是否算错，0算错1不算错 必传
    private String bpm; //背景音节速

    /**
     * May be null: writeTypedList records a null list and createTypedArrayList returns null for
     * it, while an empty list comes back as an empty ArrayList.
     */
    private List<CorrectBean> correct;

    public String getArt_pic() {
        return art_pic;
    }

    public void setArt_pic(String art_pic) {
        this.art_pic = art_pic;
    }

    public String getErrorvalue() {
        return errorvalue;
    }

    public void setErrorvalue(String errorvalue) {
        this.errorvalue = errorvalue;
    }

    public String getBpm() {
        return bpm;
    }

    public void setBpm(String bpm) {
        this.bpm = bpm;
    }

    public List<CorrectBean> getCorrect() {
        return correct;
    }

    public void setCorrect(List<CorrectBean> correct) {
        this.correct = correct;
    }


    /**
     * These four reads mirror writeToParcel. A field added to one method and not the other shifts
     * every later read.
     */
    protected PaintDragLineAnswer(Parcel in) {
        super(in);
        art_pic = in.readString();
        errorvalue = in.readString();
        bpm = in.readString();
        // Needs CorrectBean.CREATOR to rebuild each element; the count stored by writeTypedList
        // decides how many elements are read.
        correct = in.createTypedArrayList(CorrectBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(art_pic);
        dest.writeString(errorvalue);
        dest.writeString(bpm);
        dest.writeTypedList(correct);
    }

    public static final Creator<PaintDragLineAnswer> CREATOR = new Creator<PaintDragLineAnswer>() {
        @Override
        public PaintDragLineAnswer createFromParcel(Parcel in) {
            return new PaintDragLineAnswer(in);
        }

        @Override
        public PaintDragLineAnswer[] newArray(int size) {
            return new PaintDragLineAnswer[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Element of the correct list; its own Parcel layout is points then move, and writeTypedList
     * places that layout once per element.
     */
    public static class CorrectBean implements Parcelable {
        private String points; //连线点【用#分割】

        public String getPoints() {
            return points;
        }

        public void setPoints(String points) {
            this.points = points;
        }


        /**
         * Assigns move before its declaration further down, which Java allows because fields
         * belong to the class, not to their position; the order points then move matches
         * writeToParcel below.
         */
        protected CorrectBean(Parcel in) {
            points = in.readString();
            move = in.readInt();
        }

        public static final Creator<CorrectBean> CREATOR = new Creator<CorrectBean>() {
            @Override
            public CorrectBean createFromParcel(Parcel in) {
                return new CorrectBean(in);
            }

            @Override
            public CorrectBean[] newArray(int size) {
                return new CorrectBean[size];
            }
        };

        public int getMove() {
            return move;
        }

        public void setMove(int move) {
            this.move = move;
        }

        /**
         * Declared after its accessors but still part of the parcelled state, written as an int
         * after points.
         */
        private int move;//0不可move , 1可以

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(points);
            dest.writeInt(move);
        }
    }
}
