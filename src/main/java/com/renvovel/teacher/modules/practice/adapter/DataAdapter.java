/*
 * Carries either a Parcelable or an untyped ArrayList, plus a ComeInType, across a Parcel. Each
 * constructor fills one payload and leaves the other null. writeToParcel writes the parcelable,
 * the list and the type in that order, and the Parcel constructor must read them back in exactly
 * the same order.
 */
package com.renvovel.teacher.modules.practice.adapter;

import android.os.Parcel;
import android.os.Parcelable;

import com.renvovel.teacher.common.enums.ComeInType;

import java.util.ArrayList;

/**
 * Description: 可序列化的数据包装，携带一个Parcelable或一个列表以及进入类型
 */

public class DataAdapter implements Parcelable {
    Parcelable parcelable;
    ArrayList datas;
    ComeInType comeInType;

    public DataAdapter(Parcelable parcelable, ComeInType comeInType) {
        this.parcelable = parcelable;
        this.comeInType = comeInType;
    }

    public DataAdapter(ArrayList datas, ComeInType comeInType) {
        this.datas = datas;
        this.comeInType = comeInType;
    }

    public DataAdapter() {

    }

    protected DataAdapter(Parcel in) {
        // Both payloads are read with DataAdapter's class loader, so list items and the nested
        // Parcelable must be loadable by it; a payload written as null reads back as null.
        parcelable = in.readParcelable(DataAdapter.class.getClassLoader());
        datas = in.readArrayList(DataAdapter.class.getClassLoader());
        comeInType = (ComeInType) in.readValue(ComeInType.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(parcelable, 0);
        dest.writeList(datas);
        dest.writeValue(comeInType);
    }

    public static final Creator<DataAdapter> CREATOR = new Creator<DataAdapter>() {
        @Override
        public DataAdapter createFromParcel(Parcel in) {
            return new DataAdapter(in);
        }

        @Override
        public DataAdapter[] newArray(int size) {
            return new DataAdapter[size];
        }
    };
}
