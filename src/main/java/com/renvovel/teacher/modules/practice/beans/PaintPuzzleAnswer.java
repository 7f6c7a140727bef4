/*
 * Describes a puzzle painting answer: a picture, a set type, the frag_x and frag_y strings, a
 * default region string, a piece count kept as an int, and the correct order as a list of
 * Integers. All state is private behind getters and setters and is parcelled after the BaseAnswer
 * pair. Both parcel methods must change together.
 */
package com.renvovel.teacher.modules.practice.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Parcel layout is the BaseAnswer pair, five strings, pt_art_pic_frag as an int, then the correct list.
 */
public class PaintPuzzleAnswer extends BaseAnswer implements Parcelable {
    private String pt_art_pic; //关卡图片  必传
    private String set_type;  //作画类型  必传
    private String pt_art_pic_frag_x; //列数  必传
    private String pt_art_pic_frag_y; //行数  必传
    private String default_no; //默认填色拼图块组成的区域  必传
    /**
     * The only int among the scalar fields, so it is written with writeInt while its neighbours
     * use writeString; changing its type means changing both parcel methods.
     */
    private int pt_art_pic_frag; //模块数量  必传
    private List<Integer> correct;  //拼图顺序  必传

    /**
     * Five readString calls, one readInt, then one readArrayList, mirroring writeToParcel. Changing a type or position
     * in only one method misreads every later field.
     */
    protected PaintPuzzleAnswer(Parcel in) {
        super(in);
        pt_art_pic = in.readString();
        set_type = in.readString();
        pt_art_pic_frag_x = in.readString();
        pt_art_pic_frag_y = in.readString();
        default_no = in.readString();
        pt_art_pic_frag = in.readInt();
        // readArrayList rebuilds each element from the type tag writeList stored with it, so
        // entries come back as Integers; a null list written by writeList reads back as null.
        correct = in.readArrayList(Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(pt_art_pic);
        dest.writeString(set_type);
        dest.writeString(pt_art_pic_frag_x);
        dest.writeString(pt_art_pic_frag_y);
        dest.writeString(default_no);
        dest.writeInt(pt_art_pic_frag);
        // Writes the list size and each element with a type tag, the format readArrayList expects.
        dest.writeList(correct);
    }

    public static final Creator<PaintPuzzleAnswer> CREATOR = new Creator<PaintPuzzleAnswer>() {
        @Override
        public PaintPuzzleAnswer createFromParcel(Parcel in) {
            return new PaintPuzzleAnswer(in);
        }

        @Override
        public PaintPuzzleAnswer[] newArray(int size) {
            return new PaintPuzzleAnswer[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getPt_art_pic() {
        return pt_art_pic;
    }

    public void setPt_art_pic(String pt_art_pic) {
        this.pt_art_pic = pt_art_pic;
    }

    public String getSet_type() {
        return set_type;
    }

    public void setSet_type(String set_type) {
        this.set_type = set_type;
    }

    public String getPt_art_pic_frag_x() {
        return pt_art_pic_frag_x;
    }

    public void setPt_art_pic_frag_x(String pt_art_pic_frag_x) {
        this.pt_art_pic_frag_x = pt_art_pic_frag_x;
    }

    public String getPt_art_pic_frag_y() {
        return pt_art_pic_frag_y;
    }

    public void setPt_art_pic_frag_y(String pt_art_pic_frag_y) {
        this.pt_art_pic_frag_y = pt_art_pic_frag_y;
    }

    public String getDefault_no() {
        return default_no;
    }

    public void setDefault_no(String default_no) {
        this.default_no = default_no;
    }

    public int getPt_art_pic_frag() {
        return pt_art_pic_frag;
    }

    public void setPt_art_pic_frag(int pt_art_pic_frag) {
        this.pt_art_pic_frag = pt_art_pic_frag;
    }


    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this answer and
     * what writeToParcel sends.
     */
    public List<Integer> getCorrect() {
        return correct;
    }

    public void setCorrect(List<Integer> correct) {
        this.correct = correct;
    }
}
