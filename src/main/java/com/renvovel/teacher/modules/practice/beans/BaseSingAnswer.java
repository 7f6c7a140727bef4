/*
 * Adds the fields shared by AccompanimentAnswer, CooperationAnswer and DuoAnswer on top of
 * BaseAnswer. Its Parcel layout is the BaseAnswer pair, seven strings, then sub_singed and
 * sub_select as ints. The subclasses append their own three strings after that, so reads and
 * writes at every level must keep the same order.
 */
package com.renvovel.teacher.modules.practice.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseSingAnswer extends BaseAnswer implements Parcelable {
    public String start;
    public String end;
    public String background_file;
    public String background_files;
    public String sub_title;
    public String sub_content;
    public String sub_id;
    public int sub_singed;
    public int sub_select;//        是否已选择的上传作品,1:已上传,0:未上传

    /**
     * Runs after BaseAnswer has read its pair and before a subclass reads its own fields; the two
     * readInt calls at the end match the two writeInt calls in writeToParcel.
     */
    protected BaseSingAnswer(Parcel in) {
        super(in);
        start = in.readString();
        end = in.readString();
        background_file = in.readString();
        background_files = in.readString();
        sub_title = in.readString();
        sub_content = in.readString();
        sub_id = in.readString();
        sub_singed = in.readInt();
        sub_select = in.readInt();
    }

    public static final Creator<BaseSingAnswer> CREATOR = new Creator<BaseSingAnswer>() {
        @Override
        public BaseSingAnswer createFromParcel(Parcel in) {
            return new BaseSingAnswer(in);
        }

        @Override
        public BaseSingAnswer[] newArray(int size) {
            return new BaseSingAnswer[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(start);
        dest.writeString(end);
        dest.writeString(background_file);
        dest.writeString(background_files);
        dest.writeString(sub_title);
        dest.writeString(sub_content);
        dest.writeString(sub_id);
        dest.writeInt(sub_singed);
        dest.writeInt(sub_select);
    }
}
